/*
 * Finds the four text views of a message row in the row's view and stores them in the holder.
 * unbind sets them back to null, so the holder no longer refers to those views. Each view must
 * exist with the given id and class, and a second unbind throws IllegalStateException.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class MyMessagesAdapter$MessagesHolder_ViewBinding<T extends MyMessagesAdapter.MessagesHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyMessagesAdapter$MessagesHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when a lookup fails.
    target.textMessagesType = Utils.findRequiredViewAsType(source, R.id.text_messages_type, "field 'textMessagesType'", TextView.class);
    target.textMessagesDate = Utils.findRequiredViewAsType(source, R.id.text_messages_date, "field 'textMessagesDate'", TextView.class);
    target.textMessagesTitle = Utils.findRequiredViewAsType(source, R.id.text_messages_title, "field 'textMessagesTitle'", TextView.class);
    target.textMessagesContent = Utils.findRequiredViewAsType(source, R.id.text_messages_content, "field 'textMessagesContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMessagesType = null;
    target.textMessagesDate = null;
    target.textMessagesTitle = null;
    target.textMessagesContent = null;

    // Nulling target makes any later unbind fail the null check above.
    this.target = null;
  }
}
