/*
 * Looks up the five views of a recharge row by id, stores them in a recharge holder's fields, and
 * clears them again on unbind. The constructor fills every field before the holder is used. unbind
 * may run only once, because it nulls the stored holder and a second call then throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class RechargeListAdapter$RechargeInterfaceHolder_ViewBinding<T extends RechargeListAdapter.RechargeInterfaceHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeListAdapter$RechargeInterfaceHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the named type, naming the
    // field in the message.
    target.textGoldRmbNum = Utils.findRequiredViewAsType(source, R.id.text_gold_rmb_num, "field 'textGoldRmbNum'", TextView.class);
    target.textGoldNum = Utils.findRequiredViewAsType(source, R.id.text_gold_num, "field 'textGoldNum'", TextView.class);
    target.textGoldSendNum = Utils.findRequiredViewAsType(source, R.id.text_gold_send_num, "field 'textGoldSendNum'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommend_flag, "field 'recommendFlag'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linearBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoldRmbNum = null;
    target.textGoldNum = null;
    target.textGoldSendNum = null;
    target.recommendFlag = null;
    target.linearBg = null;

    this.target = null;
  }
}
