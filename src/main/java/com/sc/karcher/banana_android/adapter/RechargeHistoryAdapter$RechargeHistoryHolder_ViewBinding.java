/*
 * Looks up four views of a RechargeHistoryHolder by id and clears them again on unbind. The cover
 * is fetched as a plain View and the other three as TextViews. Every lookup is required and throws
 * when the id is missing from the item layout.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Fills the four RechargeHistoryHolder view fields and clears them on unbind.
 */
public class RechargeHistoryAdapter$RechargeHistoryHolder_ViewBinding<T extends RechargeHistoryAdapter.RechargeHistoryHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeHistoryAdapter$RechargeHistoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView does no type check, which matches the field's plain View type, so any
    // widget may sit under this id.
    target.simpleBookShelfImages = Utils.findRequiredView(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'");
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.consumedCoinsTextView = Utils.findRequiredViewAsType(source, R.id.consumed_coins, "field 'consumedCoinsTextView'", TextView.class);
    target.text_book_shelf_time = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'text_book_shelf_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.consumedCoinsTextView = null;
    target.text_book_shelf_time = null;

    // Releases the holder so this binding no longer references it.
    this.target = null;
  }
}
