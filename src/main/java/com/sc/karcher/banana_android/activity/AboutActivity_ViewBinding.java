/*
 * Connects AboutActivity's layout to the activity. The constructor looks up nine views by id and
 * stores them in the activity's fields. It also wires five clickable rows (title-bar left, phone,
 * pinfen, agrement, private) to the single onViewClicked handler, which tells them apart by the
 * clicked view. unbind reverses this: it clears the fields, detaches each listener and drops the
 * activity reference, and it works only once, after the constructor.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds AboutActivity's texts and logo and routes its row clicks to onViewClicked.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a second call and sets it
   * to null last.
   */
  protected T target;

  /**
   * Views that only take clicks are held here rather than on the activity, solely so unbind can
   * detach their listeners.
   */
  private View linearMainTitleLeftView;

  private View rlPhoneView;

  private View rlPinfenView;

  private View rlAgrementView;

  private View rlPrivateView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the description string, when the id is
    // missing from source or the view has another type, so a layout change fails at binding time
    // rather than as a later null.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvphone'", TextView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "method 'onViewClicked'");
    linearMainTitleLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable posted by the
    // previous click has run, so a fast double tap calls onViewClicked once; every row hands its
    // own view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pinfen, "method 'onViewClicked'");
    rlPinfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agrement, "method 'onViewClicked'");
    rlAgrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onViewClicked'");
    rlPrivateView = view;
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
    // Stops a second unbind before it reaches the view references below, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.tvVersion = null;
    target.mTvMark = null;
    target.ivLogo = null;
    target.mTvUrl = null;
    target.mTvEmail = null;
    target.tvphone = null;
    target.mTvAgreement = null;

    // The listener captures target, so it is removed before the reference is dropped; otherwise a
    // view that outlives the activity would keep it reachable.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;

    rlPinfenView.setOnClickListener(null);
    rlPinfenView = null;

    rlAgrementView.setOnClickListener(null);
    rlAgrementView = null;

    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;

    this.target = null;
  }
}
