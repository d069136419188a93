#!/usr/bin/env bash
# Android build step for a plain-Maven build (no Gradle, no Android SDK), run by
# exec-maven-plugin in generate-sources:
#     android-res.sh <basedir> <build-dir> [java]
#  1. unpacks the AARs that maven-dependency-plugin:copy-dependencies put in
#     <build-dir>/aar/{compile,test}/ and puts the classes of classes.jar + libs/*.jar on the
#     class path (compile-scope AARs -> target/classes, test-scope AARs -> target/test-classes)
#  2. merges the libraries' manifest components into the app manifest (tools/MergeManifest.java)
#  3. compiles app + library res/ with aapt2 and links them (libraries as overlays, app last)
#     into <build-dir>/android/resources.ap_, generating R.java for the app package and for
#     every library package that has a non-empty R.txt (same ids everywhere, like Gradle's final R)
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources)
# Env: AAPT2 (default aapt2), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk),
#      STABLE_IDS (aapt2 --stable-ids file, default <basedir>/src/main/stable-ids.txt if present),
#      MIN_SDK / TARGET_SDK (written into the merged manifest only if it has no <uses-sdk>).
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
JAVA=${3:-java}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
STABLE_IDS=${STABLE_IDS:-$BASE/src/main/stable-ids.txt}
W=$OUT/android
GEN=$OUT/generated-sources/r

need() { echo "android-res.sh: $1 (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
command -v "$AAPT2" >/dev/null || need "$AAPT2 not found"
command -v unzip >/dev/null || need "unzip not found"
[ -f "$FRAMEWORK" ] || need "$FRAMEWORK missing"

rm -rf "$W" "$GEN"
mkdir -p "$W/aars" "$W/flat" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

unz() { # unzip quietly; exit code 1 is only a warning (e.g. bugly's empty classes.jar)
  local rc=0; unzip -qq -o "$@" 2>/dev/null || rc=$?
  [ $rc -le 1 ] || { echo "android-res.sh: unzip $* failed ($rc)" >&2; exit $rc; }
}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

APP_PKG=$(pkg_of "$BASE/src/main/AndroidManifest.xml")
# the app's base library (com.lannerio.sent.basic) and its paged reader (com.learn.exo.player.readerlibrary)
# read the app's resources through their own R
overlays=(); pkgs=(com.lannerio.sent.basic com.learn.exo.player.readerlibrary); assets=(); manifests=()
[ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")

# 1. AARs
for scope in compile test; do
  if [ "$scope" = compile ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$W/aars/$n
    mkdir -p "$d"; unz "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" -d "$dest"; fi
    done
    [ "$scope" = compile ] || continue
    manifests+=("$d/AndroidManifest.xml")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$W/flat/$n.zip"
      overlays+=(-R "$W/flat/$n.zip")
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(pkg_of "$d/AndroidManifest.xml"); [ "$p" = "$APP_PKG" ] || pkgs+=("$p")
    fi
    if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets+=(-A "$d/assets"); fi
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# 2. manifest
"$JAVA" "$BASE/tools/MergeManifest.java" "$W/AndroidManifest.xml" "$BASE/src/main/AndroidManifest.xml" "${manifests[@]}"

# 3. resources + R
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$W/flat/app.zip"
extra=(); stable=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
[ -f "$STABLE_IDS" ] && stable=(--stable-ids "$STABLE_IDS")
"$AAPT2" link -I "$FRAMEWORK" --manifest "$W/AndroidManifest.xml" -o "$W/resources.ap_" \
  "${overlays[@]}" -R "$W/flat/app.zip" --auto-add-overlay \
  --java "$GEN" "${extra[@]}" --output-text-symbols "$W/R.txt" \
  "${stable[@]}" "${assets[@]}"

# 4. Robolectric
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$W/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: ${#manifests[@]} AARs, $((${#overlays[@]} / 2)) library res dirs + app res linked; R for $APP_PKG + ${#pkgs[@]} library packages"
