/*
 * Connects NewBookMoretionActivity's seven annotated view fields to views found by id under the
 * given root view, and routes clicks on the title bar's left area to onViewClicked. The
 * constructor must run before the activity uses those fields. unbind nulls them, detaches the
 * listener and clears the target, so a second unbind throws.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class NewBookMoretionActivity_ViewBinding<T extends NewBookMoretionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the exact view it was set on.
   */
  private View linearMainTitleLeftView;

  @UiThread
  public NewBookMoretionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description names both the field and the click
    // method for that error.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener drops clicks that follow another too closely, so rapid taps do not
    // call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup also casts to the field's declared type, so a wrong view type fails here at bind
    // time.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerNewBookSelection = Utils.findRequiredViewAsType(source, R.id.recycler_new_book_selection, "field 'recyclerNewBookSelection'", MyRecyclerView.class);
    target.springBookSelect = Utils.findRequiredViewAsType(source, R.id.spring_book_select, "field 'springBookSelect'", SpringView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it again fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.recyclerNewBookSelection = null;
    target.springBookSelect = null;
    target.textMainTitleRight = null;
    target.textLookType = null;

    // Detaches the listener, which holds the activity through its captured target, before dropping
    // the stored view.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    this.target = null;
  }
}
