/*
 * Ties the details activity's ten view fields to views under the given root and routes taps on
 * four of them (back, collect, reward, read) to onViewClicked. The constructor looks the views up.
 * unbind clears the fields and detaches those four listeners. It can run only once, since it nulls
 * the target that its check reads.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class FictionAndComicDetailsActivity_ViewBinding<T extends FictionAndComicDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views themselves. unbind nulls the target's fields before
   * it removes the listeners, so it needs another reference to them.
   */
  private View linearMainTitleLeftView;

  private View linearComicRewardView;

  private View linearComicCollectView;

  private View linearComicReadView;

  @UiThread
  public FictionAndComicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view with both a field and a click handler is looked up untyped and then cast for the
    // field; the same object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are fetched and typed in one step; a missing id or a wrong type fails
    // right here.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.imagesComicCollect = Utils.findRequiredViewAsType(source, R.id.images_comic_collect, "field 'imagesComicCollect'", ImageView.class);
    target.textComicCollect = Utils.findRequiredViewAsType(source, R.id.text_comic_collect, "field 'textComicCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_comic_collect, "field 'linearComicCollect' and method 'onViewClicked'");
    target.linearComicCollect = Utils.castView(view, R.id.linear_comic_collect, "field 'linearComicCollect'", LinearLayout.class);
    linearComicCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesComicReward = Utils.findRequiredViewAsType(source, R.id.images_comic_reward, "field 'imagesComicReward'", ImageView.class);
    target.textComicReward = Utils.findRequiredViewAsType(source, R.id.text_comic_reward, "field 'textComicReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_comic_reward, "field 'linearComicReward' and method 'onViewClicked'");
    target.linearComicReward = Utils.castView(view, R.id.linear_comic_reward, "field 'linearComicReward'", LinearLayout.class);
    linearComicRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_comic_read, "field 'linearComicRead' and method 'onViewClicked'");
    target.linearComicRead = Utils.castView(view, R.id.linear_comic_read, "field 'linearComicRead'", LinearLayout.class);
    linearComicReadView = view;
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
    // A second call throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.imagesComicCollect = null;
    target.textComicCollect = null;
    target.linearComicCollect = null;
    target.imagesComicReward = null;
    target.textComicReward = null;
    target.linearComicReward = null;
    target.linearComicRead = null;

    // Detaching the listeners keeps the views from holding on to the anonymous classes, which in
    // turn hold the activity.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearComicCollectView.setOnClickListener(null);
    linearComicCollectView = null;
    linearComicRewardView.setOnClickListener(null);
    linearComicRewardView = null;
    linearComicReadView.setOnClickListener(null);
    linearComicReadView = null;

    // Clearing target arms the check at the top for any later call.
    this.target = null;
  }
}
