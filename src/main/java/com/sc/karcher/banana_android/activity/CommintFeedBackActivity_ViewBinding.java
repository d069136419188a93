/*
 * Binds the eight views of the feedback screen into the activity's fields. Taps on the back area
 * and on the submit text go to the activity's onViewClicked, which receives the tapped view so it
 * can switch on its id. The two clickable views are also kept in private fields, because unbind
 * must remove their listeners after it has nulled the activity's own fields.
 */
package com.sc.karcher.banana_android.activity;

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

public class CommintFeedBackActivity_ViewBinding<T extends CommintFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener from this view.
   */
  private View linearMainTitleLeftView;

  private View textFeedBackEditView;

  @UiThread
  public CommintFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps so the raw view stays at hand for storing and for the listener.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely, so a
    // fast double tap gives one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editFeedBackMessage = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_message, "field 'editFeedBackMessage'", EditText.class);
    target.editFeedPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_phone, "field 'editFeedPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_feed_back_edit, "field 'textFeedBackEdit' and method 'onViewClicked'");
    target.textFeedBackEdit = Utils.castView(view, R.id.text_feed_back_edit, "field 'textFeedBackEdit'", TextView.class);
    textFeedBackEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextNumTipTextView = Utils.findRequiredViewAsType(source, R.id.text_num_tip_text_view, "field 'mTextNumTipTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.editFeedBackMessage = null;
    target.editFeedPhone = null;
    target.textFeedBackEdit = null;
    target.mTextNumTipTextView = null;

    // Removing the listeners drops their reference to the activity, which each listener captured
    // as target.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    textFeedBackEditView.setOnClickListener(null);
    textFeedBackEditView = null;

    this.target = null;
  }
}
