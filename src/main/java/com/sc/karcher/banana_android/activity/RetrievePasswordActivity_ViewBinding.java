/*
 * Wires RetrievePasswordActivity to its layout. The constructor looks up each required view by id
 * and casts it into the activity's field. For the five clickable views it also installs a
 * debouncing listener that forwards to onViewClicked. Those five views are kept in private fields
 * because unbind needs them to remove the listeners after it has cleared the activity's own
 * references. unbind clears everything once and refuses a second call.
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

public class RetrievePasswordActivity_ViewBinding<T extends RetrievePasswordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Private copies of the clickable views, kept so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View linearMainTitleLeftView;

  private View linearGetCodeView;

  private View linearResigsterNextView;

  private View mLookPwdFirstView;

  private View mLookPwdSecondView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // bound view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // castView checks the found view against the field's type, here LinearLayout, and reports the
    // field name on a mismatch.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which combines lookup and cast and
    // keeps no private copy.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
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
    target.linearResigsterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearResigsterNext'", TextView.class);
    linearResigsterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIcTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'mIcTitleHome'", ImageView.class);
    target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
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
    // A second unbind lands here, because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.editInputPhone = null;
    target.editInputCode = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.linearResigsterNext = null;
    target.mIcTitleHome = null;
    target.mTextMainTitleRight = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.mLookPwdFirst = null;
    target.mLookPwdSecond = null;

    // Listeners are detached before the private references go, since afterwards these views could
    // no longer be reached from here.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    linearResigsterNextView.setOnClickListener(null);
    linearResigsterNextView = null;
    mLookPwdFirstView.setOnClickListener(null);
    mLookPwdFirstView = null;
    mLookPwdSecondView.setOnClickListener(null);
    mLookPwdSecondView = null;

    // Marks this binding as spent, so the check at the top rejects any later call.
    this.target = null;
  }
}
