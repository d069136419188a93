/*
 * Fills the five view fields of BookDownAdapter's row holder from its inflated view, and clears
 * them again on unbind. The constructor looks up each view by resource id, checks its class, and
 * throws naming the field when a view is missing or has the wrong class. unbind nulls the same
 * fields and then forgets the holder. It may run only once, because a second call finds no target
 * and throws.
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

public class BookDownAdapter$BookShelfHistoryHolder_ViewBinding<T extends BookDownAdapter.BookShelfHistoryHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookDownAdapter$BookShelfHistoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imagesSelectBookShelf = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf, "field 'imagesSelectBookShelf'", ImageView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    // The field names differ from the ids here; the quoted field name is what appears in the error
    // message.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagesSelectBookShelf = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.contentTextView = null;
    target.timeTextView = null;

    // The null target is the flag that the check above reads on a later call.
    this.target = null;
  }
}
