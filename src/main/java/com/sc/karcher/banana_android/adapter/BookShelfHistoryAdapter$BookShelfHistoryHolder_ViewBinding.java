/*
 * Fills the five view fields of BookShelfHistoryAdapter's row holder from its row view, and clears
 * them on unbind. Each view is looked up by resource id and checked against its class. A missing
 * or mismatched view throws with the quoted field name. unbind nulls all five fields and drops the
 * holder, and it may run only once per binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class BookShelfHistoryAdapter$BookShelfHistoryHolder_ViewBinding<T extends BookShelfHistoryAdapter.BookShelfHistoryHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookShelfHistoryAdapter$BookShelfHistoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imagesSelectBookShelf = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf, "field 'imagesSelectBookShelf'", ImageView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    // Two fields use names that differ from their ids; the quoted string is the field name used in
    // errors.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagesSelectBookShelf = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.contentTextView = null;
    target.timeTextView = null;

    // Clearing target is what makes the check above fail on a repeated call.
    this.target = null;
  }
}
