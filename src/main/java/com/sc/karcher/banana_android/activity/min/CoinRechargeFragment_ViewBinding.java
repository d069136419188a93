/*
 * Binds the three views of a CoinRechargeFragment by id from the fragment's root view, and on
 * unbind resets those fields to null so that code holding the fragment can tell the view is gone.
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

public class CoinRechargeFragment_ViewBinding<T extends CoinRechargeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoinRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list comes from R.id.recycler_consume; a missing id or a view of another class raises an
    // error that names the quoted field.
    target.recyclerConsumeHistory = Utils.findRequiredViewAsType(source, R.id.recycler_consume, "field 'recyclerConsumeHistory'", MyRecyclerView.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerConsumeHistory = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;

    this.target = null;
  }
}
