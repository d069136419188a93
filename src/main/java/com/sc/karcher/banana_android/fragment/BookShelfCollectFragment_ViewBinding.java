/*
 * Puts the views of a bookshelf collection layout into the matching fields of a
 * BookShelfCollectFragment, and later takes them out again. The constructor looks up each view id
 * under the source view with Utils.findRequiredViewAsType and assigns the result to a field of the
 * target. That lookup is required: it fails if a view is missing or has another type. unbind nulls
 * the same thirteen fields and drops the target, so it must run once, after the constructor, and a
 * second call throws.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class BookShelfCollectFragment_ViewBinding<T extends BookShelfCollectFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set in the constructor and set back to null by
   * unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public BookShelfCollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup can say which field it was for. The
    // lookups are independent, so the order of the lines does not matter, but each id must exist
    // in the layout behind source.
    target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
    target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
    target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    target.mMyRecommend = Utils.findRequiredViewAsType(source, R.id.my_recommend, "field 'mMyRecommend'", TextView.class);
    target.mChangeTextView = Utils.findRequiredViewAsType(source, R.id.change_text_view, "field 'mChangeTextView'", TextView.class);
    target.mRecyclerBookshelfRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_recommend, "field 'mRecyclerBookshelfRecommend'", MyRecyclerView.class);
    target.mMyLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'mMyLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind instead of writing nulls into a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the fragment holds no views after its
    // layout is gone; a field added to the constructor needs a matching line here.
    target.recyclerBookshelfCollect = null;
    target.imagesSelectBookShelfAll = null;
    target.linearSelectBookShelfAll = null;
    target.textSelectBookShelfDeleteNum = null;
    target.linearSelectBookShelfDelete = null;
    target.relativeBookShelfBottom = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;
    target.manager_text_view = null;
    target.mMyRecommend = null;
    target.mChangeTextView = null;
    target.mRecyclerBookshelfRecommend = null;
    target.mMyLevel = null;

    this.target = null;
  }
}
