/*
 * Puts plain text on the system clipboard, using the Application context.
 */
package com.sc.karcher.banana_android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 复制文字到系统剪贴板（用 Application 的 Context）。
 */
public class ClipboardUtil {

    public static void copy(String text) {
        // Uses the Application context, so callers need no Activity.
        ClipboardManager manager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
