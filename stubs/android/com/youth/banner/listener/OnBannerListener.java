// Stand-in for youth Banner 1.4 (com.youth.banner), written from the app's calls: not the library.
package com.youth.banner.listener;

/**
 * Tap on a banner page; position is the 0-based index into the images list.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
