package io.openinstall.service;

import android.util.Base64;

import io.openinstall.clipboard.ClipParams;
import io.openinstall.util.ClipConstants;
import io.openinstall.util.Base64Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// Stand-in for the OpenInstall attribution server, in process (no network): install data from the clipboard
public class LocalInstallServer {

    // Type 1: text is URL-safe Base64 of marker + JSON; type 2: HTML with marker + JSON; null when neither
    public static String install(ClipParams clip) throws JSONException {
        String s = clip.getType() == 1 ? Base64Utils.decode(clip.getText(), Base64.URL_SAFE) : clip.getHtmlText();
        if (s == null) {
            return null;
        }
        s = s.substring(s.indexOf(ClipConstants.CLIP_MARKER) + ClipConstants.CLIP_MARKER.length());
        JSONObject o = (JSONObject) new JSONTokener(s).nextValue();
        return new JSONObject().put("c", o.opt("c")).put("d", o.opt("d")).toString();
    }
}
