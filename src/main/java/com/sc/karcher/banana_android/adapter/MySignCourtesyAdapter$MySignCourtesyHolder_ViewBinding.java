/*
 * Looks up the image view and the two text views of a sign-in reward row and stores them in the
 * holder. unbind clears them. The constructor needs every id to be present with the right class,
 * and unbind may run only once per binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class MySignCourtesyAdapter$MySignCourtesyHolder_ViewBinding<T extends MySignCourtesyAdapter.MySignCourtesyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MySignCourtesyAdapter$MySignCourtesyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This view must be an ImageView, because the adapter calls setImageResource on it.
    target.imagesSignCourtesy = Utils.findRequiredViewAsType(source, R.id.images_sign_courtesy, "field 'imagesSignCourtesy'", ImageView.class);
    target.textSignCourtesyGold = Utils.findRequiredViewAsType(source, R.id.text_sign_courtesy_gold, "field 'textSignCourtesyGold'", TextView.class);
    target.textMySignDay = Utils.findRequiredViewAsType(source, R.id.text_my_sign_day, "field 'textMySignDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagesSignCourtesy = null;
    target.textSignCourtesyGold = null;
    target.textMySignDay = null;

    this.target = null;
  }
}
