/*
 * Extends the Fragment tab host by recording tab tags in the order addTab is called, so a tab
 * index maps to a fragment tag.
 */
package com.lannerio.sent.basic.CustomView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabHost，另外能按下标取到该 tab 当前的 Fragment。
 */
public class TabFragmentHost extends FragmentTabHost {
    private final List<String> tabTags = new ArrayList<>();
    private FragmentManager fragmentManager;

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        // Kept for getTabInfoByIndex, which must not be called before setup.
        fragmentManager = manager;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        super.addTab(tabSpec, clss, args);
        // Tags are appended in call order, so index 0 is the first tab added.
        tabTags.add(tabSpec.getTag());
    }

    /**
     * 第 index 个 tab 的 Fragment（以 tab 的 tag 加入）；还没创建时为 null。
     */
    public Fragment getTabInfoByIndex(int index) {
        // 切换 tab 的事务是异步提交的，先执行掉
        fragmentManager.executePendingTransactions();
        // An index outside the added tabs throws from the list lookup.
        return fragmentManager.findFragmentByTag(tabTags.get(index));
    }
}
