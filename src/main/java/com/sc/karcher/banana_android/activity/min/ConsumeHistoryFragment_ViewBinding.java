/*
 * Binds the consumption-history fragment's view fields to its inflated layout: the constructor
 * finds each view by id and assigns it, and unbind nulls them and drops the fragment reference.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class ConsumeHistoryFragment_ViewBinding<T extends ConsumeHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.recyclerConsumeHistory = Utils.findRequiredViewAsType(source, R.id.recycler_consume, "field 'recyclerConsumeHistory'", MyRecyclerView.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerConsumeHistory = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;

    this.target = null;
  }
}
