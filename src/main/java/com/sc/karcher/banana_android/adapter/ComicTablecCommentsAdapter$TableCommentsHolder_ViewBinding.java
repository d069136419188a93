/*
 * Connects a comment row's four views to a TableCommentsHolder: the head image and the name, date
 * and content texts. Each view is found by id in the row's root view when the binding is created.
 * unbind clears the fields and the binding's own reference to the holder, which allows it exactly
 * once.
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

public class ComicTablecCommentsAdapter$TableCommentsHolder_ViewBinding<T extends ComicTablecCommentsAdapter.TableCommentsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComicTablecCommentsAdapter$TableCommentsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message carries the field name
    // given as the third argument.
    target.simpleCommentsHead = Utils.findRequiredViewAsType(source, R.id.simple_comments_head, "field 'simpleCommentsHead'", SimpleDraweeView.class);
    target.textCommentsName = Utils.findRequiredViewAsType(source, R.id.text_comments_name, "field 'textCommentsName'", TextView.class);
    target.textCommentsDate = Utils.findRequiredViewAsType(source, R.id.text_comments_date, "field 'textCommentsDate'", TextView.class);
    target.textCommentsContent = Utils.findRequiredViewAsType(source, R.id.text_comments_content, "field 'textCommentsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as a "still bound" flag, so a repeated unbind throws an IllegalStateException
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder without references to the row's views.
    target.simpleCommentsHead = null;
    target.textCommentsName = null;
    target.textCommentsDate = null;
    target.textCommentsContent = null;
  }
}
