/*
 * Binds the views of a book-shelf history screen from a source view into fields of the target
 * fragment, and clears those fields again on unbind. The constructor looks up each view by
 * resource id with Utils.findRequiredViewAsType, so binding stops with an exception if an id is
 * missing from the layout or has the wrong view type. unbind() nulls every field set in the
 * constructor and then drops the stored target, so unbind can succeed only once per binding.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class BookShelfHistoryFragment_ViewBinding<T extends BookShelfHistoryFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks bindings that are already
   * cleared.
   */
  protected T target;

  @UiThread
  public BookShelfHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so after the constructor returns every bound field is non-null; the
    // quoted field name is only used in the error message when the lookup fails.
    target.linearBookShelfNoHave = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_no_have, "field 'linearBookShelfNoHave'", LinearLayout.class);
    target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
    target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
    target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.textTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    // Bound as a plain ViewGroup, so any container layout with this id satisfies the type check.
    target.title_container = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'title_container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise touch a target this binding no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view references lets a destroyed view tree be collected while the fragment
    // object itself stays alive.
    target.linearBookShelfNoHave = null;
    target.recyclerBookshelfCollect = null;
    target.imagesSelectBookShelfAll = null;
    target.linearSelectBookShelfAll = null;
    target.textSelectBookShelfDeleteNum = null;
    target.linearSelectBookShelfDelete = null;
    target.relativeBookShelfBottom = null;
    target.springBookshelfCollect = null;
    target.textTips = null;
    target.linearContent = null;
    target.manager_text_view = null;
    target.title_container = null;

    // Clearing the target last makes any later unbind() fail at the guard above.
    this.target = null;
  }
}
