/*
 * Binds the recommended-books screen's list, pull container, title-bar views and look-type label
 * to the matching fields of a RmdMoreActivity, and releases them again. The constructor looks up
 * each view by id under the given root, casts it to the field's class and assigns it. unbind nulls
 * every one of those fields and then the stored target, after which the binding cannot be used
 * again.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class RmdMoreActivity_ViewBinding<T extends RmdMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RmdMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class. The quoted field text names the field in that message.
    target.recyclerFeaturedMore = Utils.findRequiredViewAsType(source, R.id.recycler_featured_more, "field 'recyclerFeaturedMore'", MyRecyclerView.class);
    target.springFeaturedMore = Utils.findRequiredViewAsType(source, R.id.spring_featured_more, "field 'springFeaturedMore'", SpringView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // textLookType is looked up like the rest, so the layout must contain text_look_type as well.
    target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerFeaturedMore = null;
    target.springFeaturedMore = null;
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textLookType = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
