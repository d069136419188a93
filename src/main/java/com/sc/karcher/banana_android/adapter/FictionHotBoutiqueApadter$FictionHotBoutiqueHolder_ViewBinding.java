/*
 * Connects the four views of a recommended-novel row to the holder's fields and later clears them:
 * cover, title, summary and tag container. The constructor looks each one up by id under source
 * with its expected class. unbind releases the fields and its own target reference, and it works
 * only once.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class FictionHotBoutiqueApadter$FictionHotBoutiqueHolder_ViewBinding<T extends FictionHotBoutiqueApadter.FictionHotBoutiqueHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FictionHotBoutiqueApadter$FictionHotBoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    // The tag container must be a LinearLayout, since the adapter adds tag views to it directly.
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, a repeat call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.tagContainers = null;

    this.target = null;
  }
}
