/*
 * Opens the app as its launcher intent would under Robolectric with native graphics, and waits for
 * the splash to hand over to MainActivity and for its book list to fill. It then draws the main
 * window into a bitmap over several frames, prints the texts of views that are shown and on
 * screen, and writes the bitmap as a PNG.
 */
package com.sc.karcher.banana_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README start command (not a test: surefire skips it by name): {@code mvn -B test -Dtest=StartApp}.
 * Starts the stand-in server and the app from its launcher, prints the main screen's visible texts and saves
 * target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The launcher activity class is read from the launch intent rather than named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Waits until the splash's time text is longer than two characters.
        waitFor("the splash", () -> ((TextView) splash.findViewById(R.id.time_text_view)).length() > 2);
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Once the splash has started another activity, the test goes on with MainActivity.
        MainActivity main = next(splash, MainActivity.class);
        RecyclerView books = main.findViewById(R.id.recycler_fiction_hot_boutique);
        waitFor("the books", () -> books.getChildCount() > 0);
        View root = main.getWindow().getDecorView();
        // The bitmap is sized from the decor view, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // images and fades finish over a few frames
        for (int i = 0; i < 20; i++) {
            root.draw(new Canvas(bitmap));
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        root.draw(new Canvas(bitmap));
        StringBuilder texts = new StringBuilder();
        visibleTexts(root, texts);
        System.out.println("The main screen shows:" + texts);
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots if it is missing.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void visibleTexts(View view, StringBuilder out) {
        // Views that are not shown or have no visible part are skipped along with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text is recorded and not descended into, and an empty one adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
