/*
 * Binds and releases the eleven views of a TypeHomeContentHolder, from the cover image and text
 * fields to the two count rows. The constructor finds each view by id in the item view, checks its
 * class and writes it into the matching holder field. unbind nulls every one of those fields and
 * then clears the target, which makes a second unbind fail.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class TypeHomeContentAdapter$TypeHomeContentHolder_ViewBinding<T extends TypeHomeContentAdapter.TypeHomeContentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TypeHomeContentAdapter$TypeHomeContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has a different class,
    // so the layout and the field types must change together.
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    target.textBookShelfTagsOne = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_tags_one, "field 'textBookShelfTagsOne'", TextView.class);
    target.textBookShelfTypeTags = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_type_tags, "field 'textBookShelfTypeTags'", TextView.class);
    target.imagesBookShelfSelect = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_select, "field 'imagesBookShelfSelect'", ImageView.class);
    target.textBookShelfCollectNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_collect_num, "field 'textBookShelfCollectNum'", TextView.class);
    target.linearBookShelfCollect = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_collect, "field 'linearBookShelfCollect'", LinearLayout.class);
    target.imagesBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_set_num, "field 'imagesBookShelfSetNum'", ImageView.class);
    target.textBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_set_num, "field 'textBookShelfSetNum'", TextView.class);
    target.linearBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_set_num, "field 'linearBookShelfSetNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard throws IllegalStateException when unbind is called again, because the first call
    // set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.textBookShelfTagsOne = null;
    target.textBookShelfTypeTags = null;
    target.imagesBookShelfSelect = null;
    target.textBookShelfCollectNum = null;
    target.linearBookShelfCollect = null;
    target.imagesBookShelfSetNum = null;
    target.textBookShelfSetNum = null;
    target.linearBookShelfSetNum = null;

    // Clearing target last is what lets the null check above detect a repeated call.
    this.target = null;
  }
}
