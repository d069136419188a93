/*
 * Connects FeedbackActivity's view fields to views looked up by id in source, and sends clicks on
 * the back area and the edit text to onViewClicked. The constructor does every lookup at once.
 * unbind clears those fields and detaches both click listeners, and a second unbind throws. The
 * two clickable views are kept in their own fields so that their listeners can still be removed
 * after the target's fields are cleared.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View linearMainTitleLeftView;

  private View textFeedBackEditView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // Debouncing keeps a quick double tap from calling onViewClicked twice, which would otherwise
    // finish the activity or open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerFeedbackMessagesList = Utils.findRequiredViewAsType(source, R.id.recycler_feedback_messages_list, "field 'recyclerFeedbackMessagesList'", MyRecyclerView.class);
    target.linearNoHaveMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_msg, "field 'linearNoHaveMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_feed_back_edit, "field 'textFeedBackEdit' and method 'onViewClicked'");
    target.textFeedBackEdit = Utils.castView(view, R.id.text_feed_back_edit, "field 'textFeedBackEdit'", TextView.class);
    textFeedBackEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.springFeedBack = Utils.findRequiredViewAsType(source, R.id.spring_feed_back, "field 'springFeedBack'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerFeedbackMessagesList = null;
    target.linearNoHaveMsg = null;
    target.textFeedBackEdit = null;
    target.springFeedBack = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    textFeedBackEditView.setOnClickListener(null);
    textFeedBackEditView = null;

    this.target = null;
  }
}
