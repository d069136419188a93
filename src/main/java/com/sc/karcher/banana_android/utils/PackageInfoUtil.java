/*
 * Returns the app version name through DeviceUtils.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;

/**
 * 包信息。
 */
public class PackageInfoUtil {

    /**
     * 应用的 versionName，如 "1.2.0"
     */
    public static String getVersionName(Context context) {
        // Returns "" when the version cannot be read.
        return DeviceUtils.getVersionName(context);
    }
}
