/*
 * Connects SearchForBookActivity to its layout. The constructor looks up each view by id under
 * source, writes it into the activity's fields, and gives the cancel/search button and the back
 * image click listeners that both call onViewClicked. unbind() reverses this by nulling the fields
 * and removing both listeners, and it may run only once per binding.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class SearchForBookActivity_ViewBinding<T extends SearchForBookActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can remove the button's listener.
   */
  private View textCancelClickView;

  /**
   * The back image has no field in the activity, so this reference is the only handle unbind() has
   * on its listener.
   */
  private View backImageView;

  @UiThread
  public SearchForBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type, so a layout lacking any of these ids fails here rather than
    // later.
    target.editInputTitle = Utils.findRequiredViewAsType(source, R.id.edit_input_title, "field 'editInputTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_cancel_click, "field 'textCancelClick' and method 'onViewClicked'");
    target.textCancelClick = Utils.castView(view, R.id.text_cancel_click, "field 'textCancelClick'", TextView.class);
    textCancelClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap on the
    // button cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesSearchHomePageEmpty = Utils.findRequiredViewAsType(source, R.id.images_search_home_page_empty, "field 'imagesSearchHomePageEmpty'", RelativeLayout.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.lists_search_home_page, "field 'historyRecyclerView'", MyRecyclerView.class);
    target.linearNoHaveMessage = Utils.findRequiredViewAsType(source, R.id.linear_no_have_message, "field 'linearNoHaveMessage'", LinearLayout.class);
    target.searchedResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_list, "field 'searchedResultRecyclerView'", MyRecyclerView.class);
    target.springSearch = Utils.findRequiredViewAsType(source, R.id.spring_search, "field 'springSearch'", SpringView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", MyRecyclerView.class);
    target.mHotHistoryContainer = Utils.findRequiredViewAsType(source, R.id.hot_history_container, "field 'mHotHistoryContainer'", ViewGroup.class);
    // Only a click is needed for the back image, so the view is neither cast nor stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_image_view, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, since the first call has already cleared
    // the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editInputTitle = null;
    target.textCancelClick = null;
    target.imagesSearchHomePageEmpty = null;
    target.historyRecyclerView = null;
    target.linearNoHaveMessage = null;
    target.searchedResultRecyclerView = null;
    target.springSearch = null;
    target.mHotRecyclerView = null;
    target.mHotHistoryContainer = null;

    // Removing the listeners lets the views drop the activity reference held by the anonymous
    // listener classes.
    textCancelClickView.setOnClickListener(null);
    textCancelClickView = null;

    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
