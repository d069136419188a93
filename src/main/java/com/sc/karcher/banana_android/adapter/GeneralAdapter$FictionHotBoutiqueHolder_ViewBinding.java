/*
 * Connects a GeneralAdapter.FictionHotBoutiqueHolder to the views of its row. The constructor
 * finds four views by id inside source and writes them into the holder's fields. unbind sets those
 * fields back to null and can succeed only once per binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding<T extends GeneralAdapter.FictionHotBoutiqueHolder> implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected
   * and rejected with IllegalStateException.
   */
  protected T target;

  @UiThread
  public GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // error names the quoted field. The row layout must therefore hold all four ids.
    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.tagContainers = null;

    this.target = null;
  }
}
