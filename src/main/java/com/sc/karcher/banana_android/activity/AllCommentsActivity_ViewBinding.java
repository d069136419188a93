/*
 * Binds AllCommentsActivity's title-bar views and its comment RecyclerView to views found by id in
 * a source view. Only the back button gets a debouncing click listener that forwards to
 * onViewClicked. unbind detaches that listener, nulls each bound field and then clears the target.
 * A second call to unbind throws.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class AllCommentsActivity_ViewBinding<T extends AllCommentsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View linearMainTitleLeftView;

  @UiThread
  public AllCommentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is required. A missing id throws, naming both the field and the onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // The comment list is bound as a RecyclerView. A view of another type under rv_comment throws.
    target.recyclerCommentsList = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'recyclerCommentsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // An already-cleared binding refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerCommentsList = null;

    // Detaching the listener stops the back view from keeping the activity reachable after
    // unbinding.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    this.target = null;
  }
}
