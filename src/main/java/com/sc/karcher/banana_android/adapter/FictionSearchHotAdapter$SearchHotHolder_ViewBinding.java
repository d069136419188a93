/*
 * Attaches the cover, name and type views of a hot-search row to the holder's fields by id,
 * checking each view's class, and detaches them on unbind.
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

public class FictionSearchHotAdapter$SearchHotHolder_ViewBinding<T extends FictionSearchHotAdapter.SearchHotHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FictionSearchHotAdapter$SearchHotHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    // Bound even though the adapter always hides it, so the layout must still contain this id or
    // construction fails.
    target.textMainHomeType = Utils.findRequiredViewAsType(source, R.id.text_main_home_type, "field 'textMainHomeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;
    target.textMainHomeType = null;

    this.target = null;
  }
}
