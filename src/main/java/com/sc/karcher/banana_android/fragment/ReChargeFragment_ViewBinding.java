/*
 * Butter Knife binding for ReChargeFragment: the constructor finds ten views by id and stores them
 * in the fragment's fields. It also attaches debouncing click listeners to the title-left
 * container and the confirm-recharge text, and both listeners forward to target.onViewClicked. The
 * two clickable views are kept in this object so that unbind can detach their listeners after
 * nulling the fragment's fields.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class ReChargeFragment_ViewBinding<T extends ReChargeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View linearMainTitleLeftView;

  private View confirmRechargeView;

  @UiThread
  public ReChargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate calls because the uncast view is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on a
    // later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so onViewClicked has to tell
        // the two sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.textMyBalanceNum = Utils.findRequiredViewAsType(source, R.id.text_my_balance_num, "field 'textMyBalanceNum'", TextView.class);
    target.recyclerBalanceList = Utils.findRequiredViewAsType(source, R.id.recycler_balance_list, "field 'recyclerBalanceList'", MyRecyclerView.class);
    // view is reused for the second clickable widget, so linearMainTitleLeftView must already hold
    // the first one.
    view = Utils.findRequiredView(source, R.id.text_confirm_recharge, "field 'textConfirmRecharge' and method 'onViewClicked'");
    target.textConfirmRecharge = Utils.castView(view, R.id.text_confirm_recharge, "field 'textConfirmRecharge'", TextView.class);
    confirmRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textConfirmRechargeTips = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips, "field 'textConfirmRechargeTips'", TextView.class);
    target.textConfirmRechargeTips2 = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips_two, "field 'textConfirmRechargeTips2'", TextView.class);
    target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userIdTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, a repeat unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textMyBalanceNum = null;
    target.recyclerBalanceList = null;
    target.textConfirmRecharge = null;
    target.textConfirmRechargeTips = null;
    target.textConfirmRechargeTips2 = null;
    target.userIdTextView = null;

    // Removing the listeners stops these views from calling into the fragment after the bindings
    // are released.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    confirmRechargeView.setOnClickListener(null);
    confirmRechargeView = null;

    // Nulling target last means the guard above catches any later unbind call.
    this.target = null;
  }
}
