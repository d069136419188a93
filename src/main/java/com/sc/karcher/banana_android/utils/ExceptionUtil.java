/*
 * Writes exceptions to logcat and can also report them to Bugly.
 */
package com.sc.karcher.banana_android.utils;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 异常日志与上报。
 */
public class ExceptionUtil {
    private static final String TAG = "ExceptionUtil";

    public static void logException(Throwable e) {
        // String.valueOf turns a null message into "null" so the log call still gets text.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * 记日志并上报到 Bugly
     */
    public static void collectionExceptionInfo(Throwable e) {
        logException(e);
        // Logs first, so the exception appears locally even if the upload does not happen.
        CrashReport.postCatchedException(e);
    }
}
