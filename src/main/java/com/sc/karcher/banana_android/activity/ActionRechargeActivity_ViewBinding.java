/*
 * Binds ActionRechargeActivity's fields to views found by id in a source view: title-bar views, a
 * background image, three money text labels, a recharge button and a go-to-book label. Three of
 * those views also get debouncing click listeners that forward to the target's onViewClicked. The
 * binding keeps those three views in private fields so that unbind can detach their listeners.
 * unbind also nulls every bound field on the target and then the target reference itself. The
 * constructor is marked @UiThread. unbind may be called once; a second call throws.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ActionRechargeActivity_ViewBinding<T extends ActionRechargeActivity> implements Unbinder {
  /**
   * The bound activity is held until unbind. A null value here marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each view with a click listener is remembered so unbind can remove that listener later.
   */
  private View linearMainTitleLeftView;

  private View btnActionMoneyInstantRechargeView;

  private View textActionMoneyGotoBookView;

  @UiThread
  public ActionRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored in the target
    // field.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener collapses rapid repeated clicks into one call of
    // target.onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and type-checked in one step. A missing id or wrong type
    // throws here.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.simpleActionBg = Utils.findRequiredViewAsType(source, R.id.simple_action_bg, "field 'simpleActionBg'", SimpleDraweeView.class);
    target.textActionMoney = Utils.findRequiredViewAsType(source, R.id.text_action_money, "field 'textActionMoney'", TextView.class);
    target.textActionMoneyReward = Utils.findRequiredViewAsType(source, R.id.text_action_money_reward, "field 'textActionMoneyReward'", TextView.class);
    target.textActionMoneyDate = Utils.findRequiredViewAsType(source, R.id.text_action_money_date, "field 'textActionMoneyDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action_money_instant_recharge, "field 'btnActionMoneyInstantRecharge' and method 'onViewClicked'");
    target.btnActionMoneyInstantRecharge = Utils.castView(view, R.id.btn_action_money_instant_recharge, "field 'btnActionMoneyInstantRecharge'", Button.class);
    btnActionMoneyInstantRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_money_goto_book, "field 'textActionMoneyGotoBook' and method 'onViewClicked'");
    target.textActionMoneyGotoBook = Utils.castView(view, R.id.text_action_money_goto_book, "field 'textActionMoneyGotoBook'", TextView.class);
    textActionMoneyGotoBookView = view;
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
    // Calling unbind after the target has been cleared is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding views after unbinding.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.simpleActionBg = null;
    target.textActionMoney = null;
    target.textActionMoneyReward = null;
    target.textActionMoneyDate = null;
    target.btnActionMoneyInstantRecharge = null;
    target.textActionMoneyGotoBook = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener classes.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    btnActionMoneyInstantRechargeView.setOnClickListener(null);
    btnActionMoneyInstantRechargeView = null;
    textActionMoneyGotoBookView.setOnClickListener(null);
    textActionMoneyGotoBookView = null;

    this.target = null;
  }
}
