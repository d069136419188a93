/*
 * Looks up the reward dialog's six views under a given root view, stores them in the holder's
 * fields, and clears them again on unbind. The constructor must run before unbind. Unbind works
 * only once, because it nulls the held target that its own check reads.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class FictionAndComicDetailsActivity$ComicRewardHolder_ViewBinding<T extends FictionAndComicDetailsActivity.ComicRewardHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FictionAndComicDetailsActivity$ComicRewardHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, instead of leaving a null field, when the id is missing under
    // source or the view has another type.
    target.imagesComicReward = Utils.findRequiredViewAsType(source, R.id.images_comic_reward, "field 'imagesComicReward'", ImageView.class);
    target.textComicReward = Utils.findRequiredViewAsType(source, R.id.text_comic_reward, "field 'textComicReward'", TextView.class);
    target.linearComicReward = Utils.findRequiredViewAsType(source, R.id.linear_comic_reward, "field 'linearComicReward'", LinearLayout.class);
    target.recyclerComicReward = Utils.findRequiredViewAsType(source, R.id.recycler_comic_reward, "field 'recyclerComicReward'", MyRecyclerView.class);
    target.btnComicRewardCancel = Utils.findRequiredViewAsType(source, R.id.btn_comic_reward_cancel, "field 'btnComicRewardCancel'", TextView.class);
    target.btnComicReward = Utils.findRequiredViewAsType(source, R.id.btn_comic_reward, "field 'btnComicReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imagesComicReward = null;
    target.textComicReward = null;
    target.linearComicReward = null;
    target.recyclerComicReward = null;
    target.btnComicRewardCancel = null;
    target.btnComicReward = null;

    // Dropping the target releases the holder and arms the check above for any later call.
    this.target = null;
  }
}
