/*
 * Binds ten views of the book-report screen to fields of the activity. Only the left title area
 * gets a click handler, and that handler is the no-argument onViewClicked(). The constructor finds
 * each view by id in the source view, casts it to the declared type and stores it on the target.
 * unbind clears those fields, detaches the single listener and drops the target, so it can run
 * only once.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class BookReportActivity_ViewBinding<T extends BookReportActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, so it is the only listener that unbind has to remove.
   */
  private View linearMainTitleLeftView;

  @UiThread
  public BookReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because only one view routes to this handler.
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // The lookup fails if the view with this id is not a MyRecyclerView.
    target.recyclerBookReport = Utils.findRequiredViewAsType(source, R.id.recycler_book_report, "field 'recyclerBookReport'", MyRecyclerView.class);
    target.mIcTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'mIcTitleHome'", ImageView.class);
    target.mEditFeedContent = Utils.findRequiredViewAsType(source, R.id.edit_feed_content, "field 'mEditFeedContent'", EditText.class);
    target.mNumOfContent = Utils.findRequiredViewAsType(source, R.id.num_of_content, "field 'mNumOfContent'", TextView.class);
    target.mEditFeedPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_phone, "field 'mEditFeedPhone'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of reaching the listener reference, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerBookReport = null;
    target.mIcTitleHome = null;
    target.mEditFeedContent = null;
    target.mNumOfContent = null;
    target.mEditFeedPhone = null;
    target.mSubmit = null;

    // Removes the listener through the private reference, because the target's field was cleared
    // above.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    // Clearing the target marks the binding as released for the guard at the top.
    this.target = null;
  }
}
