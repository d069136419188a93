/*
 * Resolves five views of a DownManagerCenterActivity by id and assigns them to its fields,
 * including manager_text_view, whose field name keeps the underscores of its id. Unbind sets the
 * same five fields back to null and drops the activity. Construction needs the layout already set,
 * since every lookup is required, and unbind can run only once.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the download manager's list, its manage toggle and the delete bar.
 */
public class DownManagerCenterActivity_ViewBinding<T extends DownManagerCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DownManagerCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The class argument makes the lookup cast and check the view; the quoted field name appears
    // in the error when the id is missing.
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.mLinearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'mLinearSelectBookShelfDelete'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a double unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imagesSelectBookShelfAll = null;
    target.mLinearSelectBookShelfDelete = null;
    target.mRecyclerView = null;
    target.manager_text_view = null;
    target.relativeBookShelfBottom = null;

    // After this neither object keeps a reference to the other's views.
    this.target = null;
  }
}
