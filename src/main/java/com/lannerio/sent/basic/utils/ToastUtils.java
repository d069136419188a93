/*
 * Shows short toasts through one shared instance, with no Activity needed at the call site.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 用 Application 的 Context 弹 Toast，需先在 Application 里 init。
 */
public class ToastUtils {
    private static ToastUtils instance;
    private final Context context;

    private ToastUtils(Context context) {
        // Only the application context is kept, so no Activity is retained.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new ToastUtils(context);
    }

    public static ToastUtils getInstance() {
        // Returns null until init has run.
        return instance;
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
