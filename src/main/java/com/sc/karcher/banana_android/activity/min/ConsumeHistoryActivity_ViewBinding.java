/*
 * Binds the five views of a ConsumeHistoryActivity, the title bar parts, the tab strip and the
 * pager, by looking each up by id in the source view, and unbind clears all five fields.
 */
package com.sc.karcher.banana_android.activity.min;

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

public class ConsumeHistoryActivity_ViewBinding<T extends ConsumeHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // The TabLayout is looked up by the id R.id.tabLayout; a missing id or a view of another class
    // fails with an error naming the quoted field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.tabLayout = null;
    target.viewpagerBookshelf = null;

    // With target cleared, the binder no longer refers to the activity.
    this.target = null;
  }
}
