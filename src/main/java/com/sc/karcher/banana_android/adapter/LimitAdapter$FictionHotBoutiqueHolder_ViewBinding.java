/*
 * Connects a LimitAdapter.FictionHotBoutiqueHolder to its row. The constructor finds the picture,
 * title, summary and time views by id in source and stores them in the holder. unbind clears all
 * four fields and its own target, so it works only once after construction.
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

public class LimitAdapter$FictionHotBoutiqueHolder_ViewBinding<T extends LimitAdapter.FictionHotBoutiqueHolder> implements Unbinder {
  /**
   * Set by the constructor. Null after unbind, so a repeated unbind call throws
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public LimitAdapter$FictionHotBoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    // Like the other lookups, this throws with the quoted field description if time_text_view is
    // absent from source or is not a TextView.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.timeTextView = null;

    this.target = null;
  }
}
