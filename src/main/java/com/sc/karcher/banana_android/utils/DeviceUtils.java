/*
 * Reads the installed app's version name from the package manager.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息。
 */
public class DeviceUtils {

    /**
     * 应用的 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "" when the package manager cannot find this app's own package.
            return "";
        }
    }
}
