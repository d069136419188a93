/*
 * Connects SettingActivity to its layout. The constructor finds each view by id under source,
 * stores it in the activity's fields, and gives the privacy, cache and about rows click listeners
 * that route to onViewClicked. unbind() clears those fields and listeners and may be called only
 * once, since a second call throws.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View rlPrivateView;

  private View rlCacheView;

  private View rlAboutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title views and tvcache get no listener here; the left title area's click handler is set
    // in SettingActivity.initData() instead.
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.tvcache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvcache'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // Each clickable row is looked up once as a plain View for its listener and then cast for its
    // field, and the description names both uses so that a missing id reports either one.
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onViewClicked'");
    target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    rlPrivateView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap opens one screen or dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    // The row views are kept in this binding so unbind() can detach their listeners after the
    // activity's fields are cleared.
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.tvcache = null;
    target.linearMainTitleRight = null;
    target.rlPrivate = null;
    target.rlCache = null;
    target.rlAbout = null;

    // Detaching the listeners and dropping the stored row views releases the activity reference
    // held by each anonymous listener.
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;

    rlCacheView.setOnClickListener(null);
    rlCacheView = null;

    rlAboutView.setOnClickListener(null);
    rlAboutView = null;

    this.target = null;
  }
}
