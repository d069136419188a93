/*
 * Assigns MainActivity's tab host, tab content frame, fragment container and root layout from the
 * given view. findRequiredViewAsType fails at once if an id is missing or the view has the wrong
 * type. unbind clears those fields, and a second unbind throws.
 */
package com.sc.karcher.banana_android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.TabFragmentHost;

/**
 * Binds MainActivity's tab host, its tab content frame, the fragment container and the root view.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", TabFragmentHost.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.framelayoutMian = Utils.findRequiredViewAsType(source, R.id.framelayout_mian, "field 'framelayoutMian'", FrameLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTabHost = null;
    target.tabcontent = null;
    target.framelayoutMian = null;
    target.mainContent = null;

    // Clearing target marks the binding as used, so it cannot be unbound twice.
    this.target = null;
  }
}
