// Stand-in for SpringView (com.liaoinstan.springview), written from the app's calls: not the library.
package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * Plain text pull-up footer, built in code.
 */
public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载", "正在加载...");
    }
}
