/*
 * Connects a MainHomeAlsoLikeAdapter.RecommendHolder to its row. The constructor finds the
 * picture, name, tag container and summary views by id in source and stores them in the holder.
 * unbind nulls those four fields and its own target, so a second call throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding<T extends MainHomeAlsoLikeAdapter.RecommendHolder> implements Unbinder {
  /**
   * Null after unbind, which is what lets unbind detect being called twice.
   */
  protected T target;

  @UiThread
  public MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simplePresidentsRomanceTop = Utils.findRequiredViewAsType(source, R.id.simple_presidents_romance_top, "field 'simplePresidentsRomanceTop'", SimpleDraweeView.class);
    target.textSimplePresidentsRomanceNameTop = Utils.findRequiredViewAsType(source, R.id.text_simple_presidents_romance_name_top, "field 'textSimplePresidentsRomanceNameTop'", TextView.class);
    // The tag container is looked up as a plain ViewGroup. Any container type in the layout is
    // accepted.
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", ViewGroup.class);
    // Each lookup throws, citing the quoted field description, if its id is missing or the view
    // has another type.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'contentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simplePresidentsRomanceTop = null;
    target.textSimplePresidentsRomanceNameTop = null;
    target.tagContainers = null;
    target.contentTextView = null;

    this.target = null;
  }
}
