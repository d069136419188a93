/*
 * Butter Knife binding for BookShelfHomeFragment. The constructor finds the tab layout, the pager
 * and the edit text in the inflated view and stores them in the fragment's fields. unbind clears
 * those fields so the fragment stops holding the views.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the bookshelf tabs, their pager and the edit text.
 */
public class BookShelfHomeFragment_ViewBinding<T extends BookShelfHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from the layout or has a different view type.
   */
  @UiThread
  public BookShelfHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
    target.textThreeHomeSelectBookshelf = Utils.findRequiredViewAsType(source, R.id.text_three_home_select_bookshelf, "field 'textThreeHomeSelectBookshelf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.viewpagerBookshelf = null;
    target.textThreeHomeSelectBookshelf = null;

    this.target = null;
  }
}
