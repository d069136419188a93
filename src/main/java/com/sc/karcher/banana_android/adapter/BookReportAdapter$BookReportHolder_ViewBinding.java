/*
 * Fills the report holder's name text and right-side icon from its row view, and clears both on
 * unbind. The icon is looked up as a plain View, so only its presence is checked, not its class.
 * unbind may run only once; a second call throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class BookReportAdapter$BookReportHolder_ViewBinding<T extends BookReportAdapter.BookReportHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookReportAdapter$BookReportHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textBookReportSelectType = Utils.findRequiredViewAsType(source, R.id.text_book_report_select_type, "field 'textBookReportSelectType'", TextView.class);
    target.right_icon = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBookReportSelectType = null;
    target.right_icon = null;

    this.target = null;
  }
}
