package io.openinstall.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Stand-in for the OpenInstall SDK: Base64 text decoding
public class Base64Utils {

    // "" when the text is not Base64
    public static String decode(String text, int flags) {
        try {
            return new String(Base64.decode(text, flags), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
