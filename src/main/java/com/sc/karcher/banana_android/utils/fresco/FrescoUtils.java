/*
 * Passes progressive image display to the FrescoUtils class in the utils package, so both classes
 * behave the same way.
 */
package com.sc.karcher.banana_android.utils.fresco;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 加载图片（同 utils.FrescoUtils）。
 */
public class FrescoUtils {

    public static void showProgressivePic(String url, SimpleDraweeView draweeView) {
        com.sc.karcher.banana_android.utils.FrescoUtils.showProgressivePic(url, draweeView);
    }
}
