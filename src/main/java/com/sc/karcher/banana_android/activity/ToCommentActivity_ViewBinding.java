/*
 * Connects ToCommentActivity's annotated view fields to the views found under a source view, and
 * sends clicks on the back and publish containers to target.onViewClicked. The constructor does
 * all the lookups and listener wiring. unbind reverses this: it nulls every field, detaches both
 * listeners and clears the target, after which a second unbind throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ToCommentActivity_ViewBinding<T extends ToCommentActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's own
   * fields are nulled.
   */
  private View linearMainTitleLeftView;

  private View linearCommentsPublishView;

  @UiThread
  public ToCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap on
    // publish does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, failing if the view is missing or of
    // another type.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.simpleBooksComments = Utils.findRequiredViewAsType(source, R.id.simple_books_comments, "field 'simpleBooksComments'", SimpleDraweeView.class);
    target.textBooksCommentsName = Utils.findRequiredViewAsType(source, R.id.text_books_comments_name, "field 'textBooksCommentsName'", TextView.class);
    target.editCommentsBottom = Utils.findRequiredViewAsType(source, R.id.edit_comments_bottom, "field 'editCommentsBottom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_comments_publish, "field 'linearCommentsPublish' and method 'onViewClicked'");
    target.linearCommentsPublish = Utils.castView(view, R.id.linear_comments_publish, "field 'linearCommentsPublish'", LinearLayout.class);
    linearCommentsPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'mStatusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time lands here, because the first call sets target to null at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.simpleBooksComments = null;
    target.textBooksCommentsName = null;
    target.editCommentsBottom = null;
    target.linearCommentsPublish = null;
    target.mStatusTextView = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // onViewClicked on a torn-down activity.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearCommentsPublishView.setOnClickListener(null);
    linearCommentsPublishView = null;

    this.target = null;
  }
}
