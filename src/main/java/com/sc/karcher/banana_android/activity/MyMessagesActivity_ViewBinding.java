/*
 * Connects MyMessagesActivity's annotated fields to views found by id under the given root view,
 * and routes clicks on the title bar's left area to onViewClicked. The constructor sets every
 * field. unbind nulls them all, detaches the click listener and clears the target, so it can run
 * only once.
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

public class MyMessagesActivity_ViewBinding<T extends MyMessagesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View linearMainTitleLeftView;

  @UiThread
  public MyMessagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast to its declared type, failing at bind time rather
    // than on first use.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerMyMessages = Utils.findRequiredViewAsType(source, R.id.recycler_my_messages, "field 'recyclerMyMessages'", MyRecyclerView.class);
    target.linearNoHaveMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_msg, "field 'linearNoHaveMsg'", LinearLayout.class);
    target.springMyMessages = Utils.findRequiredViewAsType(source, R.id.spring_my_messages, "field 'springMyMessages'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerMyMessages = null;
    target.linearNoHaveMsg = null;
    target.springMyMessages = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    // Marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
