/*
 * Opens the phone dialer with a number filled in, using an ACTION_DIAL intent with a tel: URI.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 杂项工具。
 */
public class Util {

    /**
     * 打开拨号界面并填好号码（不直接拨出）
     */
    public static void callPhone(Activity activity, String tel) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
