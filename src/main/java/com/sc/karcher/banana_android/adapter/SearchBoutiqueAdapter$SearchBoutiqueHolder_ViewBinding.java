/*
 * Binds and releases the three views of a SearchBoutiqueHolder. The constructor looks each view up
 * by id in the item view and stores it in the holder's package-visible field. unbind later nulls
 * those same fields and drops the holder reference, so it may run only once per binding.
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

public class SearchBoutiqueAdapter$SearchBoutiqueHolder_ViewBinding<T extends SearchBoutiqueAdapter.SearchBoutiqueHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchBoutiqueAdapter$SearchBoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    target.textCollectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'textCollectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;
    target.textCollectNum = null;

    this.target = null;
  }
}
