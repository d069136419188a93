/*
 * Connects a MainHomeRomancedAdapter.RecommendHolder to its row. The constructor looks up the
 * picture and name views by id in source and assigns them to the holder. unbind resets both fields
 * and its own target.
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

public class MainHomeRomancedAdapter$RecommendHolder_ViewBinding<T extends MainHomeRomancedAdapter.RecommendHolder> implements Unbinder {
  /**
   * Becomes null in unbind, so calling unbind again throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public MainHomeRomancedAdapter$RecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, citing the quoted field, if the id is not found under source or the view is not of
    // the requested type.
    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;

    this.target = null;
  }
}
