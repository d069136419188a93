/*
 * Wraps Glide for two jobs: loading an image into a view, and downloading a bitmap while the
 * caller waits. The download logs any failure and returns null.
 */
package com.sc.karcher.banana_android.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sc.karcher.banana_android.utils.ExceptionUtil;

/**
 * Glide 加载图片与同步下载位图。
 */
public class ImageLoaderUtils {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 阻塞下载成 Bitmap，只能在子线程调用；失败返回 null
     */
    public static Bitmap downloadAsBitmap(Context context, String url) {
        try {
            // submit() starts the request and get() blocks until the bitmap is decoded, so calling
            // this on the main thread would freeze the UI.
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            return null;
        }
    }
}
