/*
 * Butter Knife binding for RankingListFragment: the constructor finds and type-checks the single
 * recycler view and stores it in the fragment, and unbind clears that field and the target.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class RankingListFragment_ViewBinding<T extends RankingListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RankingListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is absent or the view is not a
    // MyRecyclerView.
    target.recyclerRankingListOrder = Utils.findRequiredViewAsType(source, R.id.recycler_ranking_list_order, "field 'recyclerRankingListOrder'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerRankingListOrder = null;

    this.target = null;
  }
}
