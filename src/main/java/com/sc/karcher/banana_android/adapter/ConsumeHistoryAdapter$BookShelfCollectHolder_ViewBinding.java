/*
 * Binds a consumption-history row's five views to a BookShelfCollectHolder: cover image, title,
 * consumed coins, summary text and time. The constructor resolves each view by id in the row's
 * root and assigns it to the matching holder field. unbind nulls them all and may run only once.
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

/**
 * T can be any subclass of BookShelfCollectHolder, and the field assignments are made through that
 * type.
 */
public class ConsumeHistoryAdapter$BookShelfCollectHolder_ViewBinding<T extends ConsumeHistoryAdapter.BookShelfCollectHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeHistoryAdapter$BookShelfCollectHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing one of these ids or using another view type
    // throws during holder construction. The string names the field in the error.
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.consumedCoinsTextView = Utils.findRequiredViewAsType(source, R.id.consumed_coins, "field 'consumedCoinsTextView'", TextView.class);
    target.text_book_shelf_content = Utils.findRequiredViewAsType(source,R.id.text_book_shelf_content,"field 'text_book_shelf_content'",TextView.class);
    target.text_book_shelf_time = Utils.findRequiredViewAsType(source,R.id.text_book_shelf_time,"field 'text_book_shelf_time'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields marks the binding as used, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor set is nulled here, so the holder no longer points at the
    // row's views.
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.consumedCoinsTextView = null;
    target.text_book_shelf_content = null;
    target.text_book_shelf_time = null;
  }
}
