/*
 * Loads network images into a SimpleDraweeView through Fresco.
 */
package com.sc.karcher.banana_android.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco 加载图片。
 */
public class FrescoUtils {

    /**
     * 渐进式加载网络图片；url 为空时不加载（显示占位）
     */
    public static void showProgressivePic(String url, SimpleDraweeView draweeView) {
        // A null request makes the view show its placeholder instead of loading.
        ImageRequest request = TextUtils.isEmpty(url) ? null : ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build());
    }
}
