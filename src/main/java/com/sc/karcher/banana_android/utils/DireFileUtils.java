/*
 * Gives a named subdirectory of the app's private files directory.
 */
package com.sc.karcher.banana_android.utils;

import com.sc.karcher.banana_android.base.BaseApplication;

import java.io.File;

/**
 * 应用私有目录。
 */
public class DireFileUtils {

    /**
     * filesDir 下名为 name 的目录，不存在时创建
     */
    public static File getApplicationDir(String name) {
        File dir = new File(BaseApplication.getInstance().getFilesDir(), name);
        // The result of mkdirs is ignored, so the File is returned whether or not the directory
        // already existed.
        dir.mkdirs();
        return dir;
    }
}
