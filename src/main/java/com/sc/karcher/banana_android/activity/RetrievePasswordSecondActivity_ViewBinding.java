/*
 * Binds RetrievePasswordSecondActivity's six views by id and routes taps on the back area and the
 * next button through debouncing listeners to onViewClicked. Those two views are kept privately so
 * unbind can detach their listeners after nulling the activity's fields; unbind then clears target
 * and throws if called again.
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

public class RetrievePasswordSecondActivity_ViewBinding<T extends RetrievePasswordSecondActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a repeat call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View linearMainTitleLeftView;

  private View linearResigsterNextView;

  @UiThread
  public RetrievePasswordSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // Debounced forwarding, so a quick double tap on the back area reaches onViewClicked, and so
    // finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; these views get no listener and no private copy.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
    // Lookup fails fast with this message if the layout lacks the id; the cast then checks for
    // TextView.
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearResigsterNext' and method 'onViewClicked'");
    target.linearResigsterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearResigsterNext'", TextView.class);
    linearResigsterNextView = view;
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
    // Reached on a second unbind, since the final step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.linearResigsterNext = null;

    // Listeners are detached while the private references still point at the views.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearResigsterNextView.setOnClickListener(null);
    linearResigsterNextView = null;

    this.target = null;
  }
}
