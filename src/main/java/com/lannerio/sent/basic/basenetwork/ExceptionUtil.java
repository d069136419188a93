/*
 * Logs a throwable at error level with its stack trace.
 */
package com.lannerio.sent.basic.basenetwork;

import android.util.Log;

/**
 * 网络层的异常日志。
 */
public class ExceptionUtil {
    public static void logException(Throwable e) {
        // String.valueOf turns a missing message into the text "null".
        Log.e("ExceptionUtil", String.valueOf(e.getMessage()), e);
    }
}
