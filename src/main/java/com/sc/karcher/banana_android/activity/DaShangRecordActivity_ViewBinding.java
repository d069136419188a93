/*
 * Binds the title bar, list and spring refresh views of the reward record screen into the
 * activity's fields and clears them on unbind. No listeners are attached, so the binding keeps no
 * views itself, and unbind only nulls the fields and the target.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;

public class DaShangRecordActivity_ViewBinding<T extends DaShangRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaShangRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.icTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'icTitleHome'", ImageView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Like every lookup here, a missing id or a view that is not a SpringView throws during
    // construction.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity outlive its view tree without holding references to
    // it.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.icTitleHome = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.rvContent = null;
    target.refresh = null;

    this.target = null;
  }
}
