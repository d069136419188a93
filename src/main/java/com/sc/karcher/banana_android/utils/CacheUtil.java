/*
 * Measures and empties the app's internal and external cache directories. Both methods walk the
 * same two directories from cacheDirs and leave out a null entry, which getExternalCacheDir
 * returns when external storage is unavailable.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 应用缓存（内部和外部 cache 目录）的大小与清理。
 */
public class CacheUtil {
    /**
     * Created once when the class loads; the class keeps no state.
     */
    private static final CacheUtil instance = new CacheUtil();

    public static CacheUtil getInstance() {
        return instance;
    }

    /**
     * 缓存大小，如 "1.20 MB"
     */
    public String getCacheSizeInApp(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            if (dir != null) {
                size += FileUtils.getFileOrFolderSize(dir.getAbsolutePath());
            }
        }
        // Returns a readable size: for example, 1,258,291 bytes gives about "1.20 MB", and the
        // unit labels follow the device locale.
        return Formatter.formatFileSize(context, size);
    }

    /**
     * 删除缓存目录下的所有内容（目录本身保留）
     */
    public void clearCacheInApp(Context context) {
        for (File dir : cacheDirs(context)) {
            // Only the contents are deleted, so the cache directories stay in place.
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    FileUtils.deleteFile(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * The internal directory is listed first; the second entry may be null.
     */
    private File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }
}
