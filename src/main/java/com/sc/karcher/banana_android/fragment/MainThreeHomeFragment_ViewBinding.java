/*
 * Butter Knife binding for MainThreeHomeFragment: the constructor finds each of the six views by
 * id under source, checks its type and stores it in the fragment's matching field. unbind nulls
 * those fields and drops the target, so each binding can be cleared only once.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class MainThreeHomeFragment_ViewBinding<T extends MainThreeHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainThreeHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has a different type, this throws an IllegalStateException
    // whose message includes the quoted field description.
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textThreeHomeSelectBookshelf = Utils.findRequiredViewAsType(source, R.id.text_three_home_select_bookshelf, "field 'textThreeHomeSelectBookshelf'", TextView.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.tabLayout = null;
    target.textThreeHomeSelectBookshelf = null;
    target.viewpagerBookshelf = null;

    // Clearing the target is what marks these bindings as released.
    this.target = null;
  }
}
