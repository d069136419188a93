/*
 * Binds the welfare screen's title-bar views, header image, the two total text views, both day
 * grids and the sign button to the matching fields of a WelfareCenterActivity, and releases them
 * again. The constructor looks up each view by id under the given root, checks its class and
 * assigns it to the target's field. unbind nulls each of those fields and then the stored target,
 * so one binding can be released only once.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class WelfareCenterActivity_ViewBinding<T extends WelfareCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelfareCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not of the requested class. The quoted field text is used in that error.
    target.mLinearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'mLinearMainTitleLeft'", LinearLayout.class);
    target.mTextMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'mTextMainTitleCenter'", TextView.class);
    target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
    target.mLinearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'mLinearMainTitleRight'", LinearLayout.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mTopBg'", ImageView.class);
    target.mTextDialogContentPlain = Utils.findRequiredViewAsType(source, R.id.text_dialog_content_plain, "field 'mTextDialogContentPlain'", TextView.class);
    target.mTextDialogContent = Utils.findRequiredViewAsType(source, R.id.text_dialog_content, "field 'mTextDialogContent'", TextView.class);
    // Both sign grids are MyRecyclerView. The activity later gives them grid layout managers with
    // four and three columns.
    target.mRecyclerSignOne = Utils.findRequiredViewAsType(source, R.id.recycler_sign_one, "field 'mRecyclerSignOne'", MyRecyclerView.class);
    target.mRecyclerSignTwo = Utils.findRequiredViewAsType(source, R.id.recycler_sign_two, "field 'mRecyclerSignTwo'", MyRecyclerView.class);
    // mSignTextView is the view the activity enables and disables to allow or block signing in.
    target.mSignTextView = Utils.findRequiredViewAsType(source, R.id.sign_text_view, "field 'mSignTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearMainTitleLeft = null;
    target.mTextMainTitleCenter = null;
    target.mTextMainTitleRight = null;
    target.mLinearMainTitleRight = null;
    target.mTopBg = null;
    target.mTextDialogContentPlain = null;
    target.mTextDialogContent = null;
    target.mRecyclerSignOne = null;
    target.mRecyclerSignTwo = null;
    target.mSignTextView = null;

    // Dropping the target last lets the check above catch any later call.
    this.target = null;
  }
}
