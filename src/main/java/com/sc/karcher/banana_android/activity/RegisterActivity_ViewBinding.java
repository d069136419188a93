/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, checks its
 * type and stores it in the matching activity field. For the five clickable views it also installs
 * a listener that forwards to onViewClicked, and keeps its own reference to each of those views.
 * unbind uses those references to detach the listeners, nulls every activity field and then
 * forgets the target, so a second unbind call throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/*
 * Generated code from Butter Knife. Do not modify!
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is cleared separately.
   */
  private View relativeRightFinishView;

  private View linearGetCodeView;

  private View linearResigsterNextView;

  private View mLookPwdFirstView;

  private View mLookPwdSecondView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string if the id is missing from source.
    // castView then checks the type, so a layout change that swaps the view class fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.relative_right_finish, "field 'relativeRightFinish' and method 'onViewClicked'");
    target.relativeRightFinish = Utils.castView(view, R.id.relative_right_finish, "field 'relativeRightFinish'", RelativeLayout.class);
    relativeRightFinishView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing the view on, and
    // onViewClicked then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step and need no stored
    // reference.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearResigsterNext' and method 'onViewClicked'");
    // This view is bound as a TextView; the type given here must match both the layout and the
    // activity field.
    target.linearResigsterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearResigsterNext'", TextView.class);
    linearResigsterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_pwd_first, "field 'mLookPwdFirst' and method 'onViewClicked'");
    target.mLookPwdFirst = Utils.castView(view, R.id.look_pwd_first, "field 'mLookPwdFirst'", ImageView.class);
    mLookPwdFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_pwd_second, "field 'mLookPwdSecond' and method 'onViewClicked'");
    target.mLookPwdSecond = Utils.castView(view, R.id.look_pwd_second, "field 'mLookPwdSecond'", ImageView.class);
    mLookPwdSecondView = view;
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
    // Guards against a second call, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views, so any later use of them in
    // the activity, such as a TimeCount tick, would meet null.
    target.relativeRightFinish = null;
    target.editInputPhone = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.editInputCode = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.linearResigsterNext = null;
    target.mLookPwdFirst = null;
    target.mLookPwdSecond = null;

    // Removing the listeners frees the views from the anonymous listeners, which capture target.
    relativeRightFinishView.setOnClickListener(null);
    relativeRightFinishView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    linearResigsterNextView.setOnClickListener(null);
    linearResigsterNextView = null;
    mLookPwdFirstView.setOnClickListener(null);
    mLookPwdFirstView = null;
    mLookPwdSecondView.setOnClickListener(null);
    mLookPwdSecondView = null;

    this.target = null;
  }
}
