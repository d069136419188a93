/*
 * Binds the two views of a "may also like" row into an AlsoLikeHolder by id and clears them again
 * on unbind. The constructor looks up both views in the row's root view, and unbind nulls the
 * holder's fields and its own reference.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ComicMayAlsoLikeyAdapter$AlsoLikeHolder_ViewBinding<T extends ComicMayAlsoLikeyAdapter.AlsoLikeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComicMayAlsoLikeyAdapter$AlsoLikeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change surfaces here at construction.
    target.simpleAlsoLike = Utils.findRequiredViewAsType(source, R.id.simple_also_like, "field 'simpleAlsoLike'", SimpleDraweeView.class);
    target.textAlsoLikeName = Utils.findRequiredViewAsType(source, R.id.text_also_like_name, "field 'textAlsoLikeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleAlsoLike = null;
    target.textAlsoLikeName = null;
  }
}
