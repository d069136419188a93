/*
 * Finds the recycler and spring views of PublishBookActivity in the inflated layout, stores them
 * in its fields, and sets them back to null in unbind.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class PublishBookActivity_ViewBinding<T extends PublishBookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The message string names the field, so a missing or wrongly typed view fails with an error
    // that points at recyclerPublishMore or springFeaturedMore.
    target.recyclerPublishMore = Utils.findRequiredViewAsType(source, R.id.recycler_publish_more, "field 'recyclerPublishMore'", MyRecyclerView.class);
    target.springFeaturedMore = Utils.findRequiredViewAsType(source, R.id.spring_featured_more, "field 'springFeaturedMore'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerPublishMore = null;
    target.springFeaturedMore = null;

    this.target = null;
  }
}
