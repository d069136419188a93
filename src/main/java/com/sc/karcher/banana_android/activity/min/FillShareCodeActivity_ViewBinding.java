/*
 * Wires FillShareCodeActivity's views from an inflated layout into its fields and clears them
 * again on unbind. The constructor is marked to run on the UI thread, and each lookup depends on
 * the ids in the activity's layout.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the title bar views, the code input and the commit button, and routes commit taps to
 * onViewClicked. unbind reverses every step.
 */
public class FillShareCodeActivity_ViewBinding<T extends FillShareCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, because target.mCommit has already been nulled
   * by that point.
   */
  private View mCommitView;

  @UiThread
  public FillShareCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so layout ids and field types must stay in step.
    target.mLinearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'mLinearMainTitleLeft'", LinearLayout.class);
    target.mTextMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'mTextMainTitleCenter'", TextView.class);
    target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
    target.mLinearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'mLinearMainTitleRight'", LinearLayout.class);
    target.mEditShareCode = Utils.findRequiredViewAsType(source, R.id.edit_share_code, "field 'mEditShareCode'", EditText.class);
    // The commit view is looked up once and then cast, because the same View backs both the
    // mCommit field and the click listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    mCommitView = view;
    // The debouncing listener turns rapid repeated taps into one call, so only one request goes
    // out per burst.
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
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearMainTitleLeft = null;
    target.mTextMainTitleCenter = null;
    target.mTextMainTitleRight = null;
    target.mLinearMainTitleRight = null;
    target.mCommit = null;
    target.mEditShareCode = null;

    // Removing the listener drops its captured reference to target, so the view no longer holds
    // the activity after unbind.
    mCommitView.setOnClickListener(null);
    mCommitView = null;

    this.target = null;
  }
}
