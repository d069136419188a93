/*
 * Binds the phone-binding screen's views to fields of the activity and sends clicks on three of
 * them to its onViewClicked(View) handler. The constructor looks up each view by id in the source
 * view, casts it and stores it on the target. It also keeps its own reference to each clickable
 * view so that unbind can detach those listeners later. unbind works only once: it clears the
 * target's view fields, removes the listeners, then drops the target.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the clickable view, because unbind clears the target's field before it removes
   * the listener.
   */
  private View linearMainTitleLeftView;

  private View linearGetCodeView;

  private View btnLoginBottomView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with this description, which names
    // both the field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs. Passing the clicked
    // view lets one handler tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get fields and no listener, so no private reference is kept for them.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editBindPhoneInput = Utils.findRequiredViewAsType(source, R.id.edit_bind_phone_input, "field 'editBindPhoneInput'", EditText.class);
    target.editBindCodeInput = Utils.findRequiredViewAsType(source, R.id.edit_bind_code_input, "field 'editBindCodeInput'", EditText.class);
    target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_bottom, "field 'btnLoginBottom' and method 'onViewClicked'");
    target.btnLoginBottom = Utils.castView(view, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
    btnLoginBottomView = view;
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
    // Guards a second call, which would otherwise dereference listener references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.editBindPhoneInput = null;
    target.editBindCodeInput = null;
    target.textGetCode = null;
    target.linearGetCode = null;
    target.btnLoginBottom = null;

    // Uses the private references because the target's matching fields were cleared just above.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    btnLoginBottomView.setOnClickListener(null);
    btnLoginBottomView = null;

    // Clearing the target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
