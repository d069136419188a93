/*
 * Binds a search-result holder's cover, title, summary and tag-container fields to the views of a
 * row by id, then clears them on unbind. The constructor must finish before the holder is used.
 * unbind works once; after it nulls the stored holder, any further call throws.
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

public class SearchBookListAdapter$SearchBookListHolder_ViewBinding<T extends SearchBookListAdapter.SearchBookListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchBookListAdapter$SearchBookListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    // The container is bound as a LinearLayout; the lookup throws if the view under tag_container
    // has a different type or is missing.
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls land here because the first unbind set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.tagContainers = null;

    this.target = null;
  }
}
