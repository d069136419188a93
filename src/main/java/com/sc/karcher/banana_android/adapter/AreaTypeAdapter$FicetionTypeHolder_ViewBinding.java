/*
 * Fills the four view fields of an area-type row holder from its inflated row view, and clears
 * them again on unbind. The constructor looks each view up by resource id in source and stores it
 * on the holder; the quoted field name is used in the error thrown when a view is missing or has
 * the wrong class. unbind nulls the same four fields and then drops the holder, so it can run only
 * once per binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class AreaTypeAdapter$FicetionTypeHolder_ViewBinding<T extends AreaTypeAdapter.FicetionTypeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AreaTypeAdapter$FicetionTypeHolder_ViewBinding(T target, View source) {
    // The holder is kept so that unbind can later reach the same fields it filled here.
    this.target = target;

    target.textLinearFictionMainType = Utils.findRequiredViewAsType(source, R.id.text_linear_fiction_main_type, "field 'textLinearFictionMainType'", TextView.class);
    target.linearFeaturedMore = Utils.findRequiredViewAsType(source, R.id.linear_featured_more, "field 'linearFeaturedMore'", LinearLayout.class);
    target.linearFictionMainTypeOne = Utils.findRequiredViewAsType(source, R.id.linear_fiction_main_type_one, "field 'linearFictionMainTypeOne'", RelativeLayout.class);
    target.recyclerFictionSearchBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_search_boutique, "field 'recyclerFictionSearchBoutique'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textLinearFictionMainType = null;
    target.linearFeaturedMore = null;
    target.linearFictionMainTypeOne = null;
    target.recyclerFictionSearchBoutique = null;

    // Nulling target marks this binding as spent; this is the state the check above tests.
    this.target = null;
  }
}
