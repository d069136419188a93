/*
 * Looks up eight views of an ActivitesActivity inside the source view by resource id and writes
 * them straight into the activity's fields, then sets the same fields back to null on unbind. The
 * constructor needs the layout already inflated into source, because every lookup is required and
 * fails when an id is absent. Unbind works once only: it clears target, so a second call finds
 * null and throws.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

/**
 * Binds ActivitesActivity's user header and activity texts.
 */
public class ActivitesActivity_ViewBinding<T extends ActivitesActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ActivitesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing or the view is not a
    // SimpleDraweeView.
    target.mSimpleMuHomeHead = Utils.findRequiredViewAsType(source, R.id.simple_mu_home_head, "field 'mSimpleMuHomeHead'", SimpleDraweeView.class);
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'mChargeTv'", TextView.class);
    target.mAllGetTv = Utils.findRequiredViewAsType(source, R.id.all_get_tv, "field 'mAllGetTv'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.tip_text_view, "field 'mTipTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSimpleMuHomeHead = null;
    target.mTvCoins = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mChargeTv = null;
    target.mAllGetTv = null;
    target.mTimeTextView = null;
    target.mTipTextView = null;

    // Dropping the reference keeps this binding object from holding the activity after its views
    // are cleared.
    this.target = null;
  }
}
