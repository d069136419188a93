/*
 * Connects each view field of a ranking row holder to its view inside a row and later clears them
 * again. The constructor stores the holder and then looks up fifteen views by id within the given
 * row view, casting each one to its field's type. unbind must run at most once after construction:
 * it sets every field back to null and drops the holder reference.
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

/**
 * T is bounded by the ranking holder, so this binder accepts that holder or any subclass carrying
 * the same fields.
 */
public class RankingListAdapter$RankingListHolder_ViewBinding<T extends RankingListAdapter.RankingListHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public RankingListAdapter$RankingListHolder_ViewBinding(T target, View source) {
    // Stored before the lookups so unbind can later reach and clear the same holder.
    this.target = target;

    // Every lookup is required: if source lacks the id or the view is not of the named class, the
    // call throws with the quoted field name in its message, so the row layout and the holder
    // fields must stay in step.
    target.textOtherSort = Utils.findRequiredViewAsType(source, R.id.text_other_sort, "field 'textOtherSort'", TextView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    target.textBookShelfTagsOne = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_tags_one, "field 'textBookShelfTagsOne'", TextView.class);
    target.textBookShelfTypeTags = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_type_tags, "field 'textBookShelfTypeTags'", TextView.class);
    target.imagesBookShelfHot = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_hot, "field 'imagesBookShelfHot'", ImageView.class);
    target.textBookShelfHotNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_hot_num, "field 'textBookShelfHotNum'", TextView.class);
    target.linearBookShelfHot = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_hot, "field 'linearBookShelfHot'", LinearLayout.class);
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
    // Copied to a local because the field itself is cleared at the end of this method.
    T target = this.target;
    // A second call fails here rather than passing silently, since the first call left the target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views, so the holder object no
    // longer keeps them.
    target.textOtherSort = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.textBookShelfTagsOne = null;
    target.textBookShelfTypeTags = null;
    target.imagesBookShelfHot = null;
    target.textBookShelfHotNum = null;
    target.linearBookShelfHot = null;
    target.imagesBookShelfSelect = null;
    target.textBookShelfCollectNum = null;
    target.linearBookShelfCollect = null;
    target.imagesBookShelfSetNum = null;
    target.textBookShelfSetNum = null;
    target.linearBookShelfSetNum = null;

    // Clearing the reference marks the binding as spent for the null check above.
    this.target = null;
  }
}
