/*
 * Looks up the cover image and the two text views of a book row in the row's view, and stores them
 * in the holder's fields. unbind sets those fields back to null. The constructor must run first,
 * and unbind works only once per binding.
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

public class MainOriginalBoutiqueAdapter$BoutiqueHolder_ViewBinding<T extends MainOriginalBoutiqueAdapter.BoutiqueHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainOriginalBoutiqueAdapter$BoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if the view is not of
    // the given class. The quoted text names the field in that error.
    target.simpleOriginalBoutique = Utils.findRequiredViewAsType(source, R.id.simple_original_boutique, "field 'simpleOriginalBoutique'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    target.textMainHomeType = Utils.findRequiredViewAsType(source, R.id.text_main_home_type, "field 'textMainHomeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleOriginalBoutique = null;
    target.textMainHomeName = null;
    target.textMainHomeType = null;

    this.target = null;
  }
}
