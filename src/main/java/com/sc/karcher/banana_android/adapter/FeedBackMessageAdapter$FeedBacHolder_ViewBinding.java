/*
 * Wires the five views of a feedback message row into the holder's fields and clears them again.
 * The constructor finds each view under source by id and casts it to the field's type. unbind must
 * come after the constructor and may run only once.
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

public class FeedBackMessageAdapter$FeedBacHolder_ViewBinding<T extends FeedBackMessageAdapter.FeedBacHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackMessageAdapter$FeedBacHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail during construction, naming
    // the field in the error message.
    target.simpleFeedBackMessagesHead = Utils.findRequiredViewAsType(source, R.id.simple_feed_back_messages_head, "field 'simpleFeedBackMessagesHead'", SimpleDraweeView.class);
    target.textMessagesType = Utils.findRequiredViewAsType(source, R.id.text_messages_type, "field 'textMessagesType'", TextView.class);
    target.textMessagesDate = Utils.findRequiredViewAsType(source, R.id.text_messages_date, "field 'textMessagesDate'", TextView.class);
    target.textMessagesTitle = Utils.findRequiredViewAsType(source, R.id.text_messages_title, "field 'textMessagesTitle'", TextView.class);
    target.textMessagesContent = Utils.findRequiredViewAsType(source, R.id.text_messages_content, "field 'textMessagesContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleFeedBackMessagesHead = null;
    target.textMessagesType = null;
    target.textMessagesDate = null;
    target.textMessagesTitle = null;
    target.textMessagesContent = null;

    this.target = null;
  }
}
