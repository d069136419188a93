/*
 * ScrollView subclass that only passes layout attributes to its parent.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 书库页使用的 ScrollView。
 */
public class MyScrollView extends ScrollView {

    /**
     * The two-argument constructor lets the view be inflated from XML.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
