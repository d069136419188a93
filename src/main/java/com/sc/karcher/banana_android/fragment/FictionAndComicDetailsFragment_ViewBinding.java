/*
 * Finds the fragment's detail-page views by resource id in the given view tree and stores them in
 * the target's fields. It also gives five clickable views a debounced click listener that passes
 * the clicked view to the shared handler target.onViewClicked. The constructor does all binding in
 * one pass, and unbind() undoes it. unbind() nulls every bound field, detaches the five listeners
 * and drops the target. It may run only once, because a second call throws IllegalStateException.
 * The five clickable views are kept in private fields so that unbind() can still reach their
 * listeners after the target's fields are cleared.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class FictionAndComicDetailsFragment_ViewBinding<T extends FictionAndComicDetailsFragment> implements Unbinder {
  /**
   * Held until unbind(); a null value is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from this view and the four below,
   * independent of the target's field.
   */
  private View goContentsView;

  private View llBountyView;

  private View llCommentView;

  private View llMoreView;

  private View llBountyHisView;

  /**
   * Each required lookup throws if the id is absent from the source tree. The quoted field
   * description only feeds that error message, so a missing or wrongly typed view fails here, not
   * later in the fragment.
   */
  @UiThread
  public FictionAndComicDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.simpleComicCover = Utils.findRequiredViewAsType(source, R.id.simple_comic_cover, "field 'simpleComicCover'", SimpleDraweeView.class);
    target.textComicTitleName = Utils.findRequiredViewAsType(source, R.id.text_comic_title_name, "field 'textComicTitleName'", TextView.class);
    target.tvAuthorname = Utils.findRequiredViewAsType(source, R.id.tv_authorname, "field 'tvAuthorname'", TextView.class);
    target.textComicStatus = Utils.findRequiredViewAsType(source, R.id.text_comic_status, "field 'textComicStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewbounty = Utils.findRequiredView(source, R.id.view_bounty, "field 'viewbounty'");
    // The view is looked up once and used twice: castView checks its type for the field, and the
    // same instance is kept for the listener and for unbind().
    View view = Utils.findRequiredView(source, R.id.go_contents, "field 'goContents' and method 'onViewClicked'");
    target.goContents = Utils.castView(view, R.id.go_contents, "field 'goContents'", TextView.class);
    goContentsView = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so the target must branch on the id of p0
        // to decide what the click means.
        target.onViewClicked(p0);
      }
    });
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.rlRecent = Utils.findRequiredViewAsType(source, R.id.rl_recent, "field 'rlRecent'", RelativeLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.tv_bounty, "field 'tvBounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bounty, "field 'llBounty' and method 'onViewClicked'");
    target.llBounty = Utils.castView(view, R.id.ll_bounty, "field 'llBounty'", LinearLayout.class);
    llBountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBounty = Utils.findRequiredViewAsType(source, R.id.rv_bounty, "field 'rvBounty'", RecyclerView.class);
    target.clBounty = Utils.findRequiredViewAsType(source, R.id.cl_bounty, "field 'clBounty'", ConstraintLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    target.tvhismore = Utils.findRequiredViewAsType(source, R.id.tv_his_more, "field 'tvhismore'", TextView.class);
    target.tvBountyHis = Utils.findRequiredViewAsType(source, R.id.tv_bounty_his, "field 'tvBountyHis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bounty_his, "field 'llBountyHis' and method 'onViewClicked'");
    target.llBountyHis = Utils.castView(view, R.id.ll_bounty_his, "field 'llBountyHis'", LinearLayout.class);
    llBountyHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBountyHis = Utils.findRequiredViewAsType(source, R.id.rv_bounty_his, "field 'rvBountyHis'", RecyclerView.class);
    // Like viewbounty, this is stored as an untyped View.
    target.viewBountyHis = Utils.findRequiredView(source, R.id.view_bounty_his, "field 'viewBountyHis'");
    target.clBountyHis = Utils.findRequiredViewAsType(source, R.id.cl_bounty_his, "field 'clBountyHis'", ConstraintLayout.class);
    target.mAllGetCoins = Utils.findRequiredViewAsType(source, R.id.all_get_coins, "field 'mAllGetCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clearing below act on one reference. A repeated
    // unbind() then fails with a clear message instead of a NullPointerException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding onto views after its view hierarchy is
    // gone.
    target.simpleComicCover = null;
    target.textComicTitleName = null;
    target.tvAuthorname = null;
    target.textComicStatus = null;
    target.tvDes = null;
    target.viewbounty = null;
    target.goContents = null;
    target.tvRecent = null;
    target.rlRecent = null;
    target.tvFirst = null;
    target.rlFirst = null;
    target.tvBounty = null;
    target.llBounty = null;
    target.rvBounty = null;
    target.clBounty = null;
    target.tvComment = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.rvComment = null;
    target.llMore = null;
    target.clComment = null;
    target.tvhismore = null;
    target.tvBountyHis = null;
    target.llBountyHis = null;
    target.rvBountyHis = null;
    target.viewBountyHis = null;
    target.clBountyHis = null;
    target.mAllGetCoins = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep it reachable through the view.
    goContentsView.setOnClickListener(null);
    goContentsView = null;
    llBountyView.setOnClickListener(null);
    llBountyView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llBountyHisView.setOnClickListener(null);
    llBountyHisView = null;

    // Set last so that a later unbind() call hits the IllegalStateException above.
    this.target = null;
  }
}
