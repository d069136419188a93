// Stand-in for youth Banner 1.4 (com.youth.banner), written from the app's calls: not the library.
package com.youth.banner;

import android.view.Gravity;

/**
 * Banner style and indicator position values.
 */
public class BannerConfig {
    /** Style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity (horizontal part; the indicator sits at the bottom). */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
