/*
 * Thin wrapper over Log.e.
 */
package com.lannerio.sent.basic.utils;

import android.util.Log;

/**
 * 调试日志（Log.e）。
 */
public class DebugModel {

    public static void eLog(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
