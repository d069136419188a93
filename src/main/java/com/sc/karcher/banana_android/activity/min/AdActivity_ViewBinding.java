/*
 * Copies the ad image, logo and countdown views from the source view into an AdActivity's fields,
 * and clears those same three fields on unbind, after which the binding holds no activity. Each
 * lookup also checks the view's class, so a layout that puts another widget type under one of
 * these ids fails at construction.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the splash ad image, the logo and the skip countdown.
 */
public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.ad_image_view, "field 'mAdImageView'", AppCompatImageView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'mLogoImageView'", AppCompatImageView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAdImageView = null;
    target.mLogoImageView = null;
    target.mTimeTextView = null;

    this.target = null;
  }
}
