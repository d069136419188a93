/*
 * Saves bitmaps to the system photo gallery.
 */
package com.sc.karcher.banana_android.utils;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 图片工具。
 */
public class ImageUtils {

    /**
     * 把图片存进系统相册，成功返回 true
     */
    public static boolean saveImageToStorage(String name, Bitmap bitmap) {
        // name is used as both title and description; insertImage returns null on failure, which
        // becomes false.
        return MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), bitmap, name, name) != null;
    }
}
