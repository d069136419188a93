/*
 * Connects MainLibraryFragment's fifteen view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each view by its resource id under the source view and
 * assigns it to the matching field of the target. unbind sets the same fields to null and forgets
 * the target, so it needs a prior constructor call and may run only once.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.utils.MyScrollView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class MainLibraryFragment_ViewBinding<T extends MainLibraryFragment> implements Unbinder {
  /**
   * Fragment whose fields were filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public MainLibraryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails with the field name
    // quoted in the message, so the fragment never receives a null view from binding.
    target.recyclerFourHomeTypeAll = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_all, "field 'recyclerFourHomeTypeAll'", MyRecyclerView.class);
    target.recyclerFourHomeTypeStyle = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_style, "field 'recyclerFourHomeTypeStyle'", MyRecyclerView.class);
    target.recyclerFourHomeTypeStatus = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_status, "field 'recyclerFourHomeTypeStatus'", MyRecyclerView.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used.
    target.viewTopNext = Utils.findRequiredView(source, R.id.view_top_next, "field 'viewTopNext'");
    target.recyclerFourHomeTypeContent = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_content, "field 'recyclerFourHomeTypeContent'", MyRecyclerView.class);
    target.linearNoHaveCommentsMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_comments_msg, "field 'linearNoHaveCommentsMsg'", LinearLayout.class);
    target.scrollvireMainType = Utils.findRequiredViewAsType(source, R.id.scrollvire_main_type, "field 'scrollvireMainType'", MyScrollView.class);
    target.springFourHomeTypeContent = Utils.findRequiredViewAsType(source, R.id.spring_four_home_type_content, "field 'springFourHomeTypeContent'", SpringView.class);
    target.linear_main_home_search = Utils.findRequiredView(source, R.id.linear_main_home_search, "field 'linear_main_home_search'");
    target.btnMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.btn_main_home_recommend, "field 'btnMainHomeRecommend'", Button.class);
    target.btnMainHomeType = Utils.findRequiredViewAsType(source, R.id.btn_main_home_type, "field 'btnMainHomeType'", Button.class);
    target.allTypeChoose = Utils.findRequiredView(source, R.id.all_type_choose, "field 'allTypeChoose'");
    target.mEditFictionSearch = Utils.findRequiredViewAsType(source, R.id.edit_fiction_search, "field 'mEditFictionSearch'", TextView.class);
    target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabContainer'", LinearLayout.class);
    target.mTextTypeTags = Utils.findRequiredViewAsType(source, R.id.text_type_tags, "field 'mTextTypeTags'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the destroyed view hierarchy be freed. It also gives pending
    // callbacks a null to test, as the fragment's list response does with
    // springFourHomeTypeContent.
    target.recyclerFourHomeTypeAll = null;
    target.recyclerFourHomeTypeStyle = null;
    target.recyclerFourHomeTypeStatus = null;
    target.viewTopNext = null;
    target.recyclerFourHomeTypeContent = null;
    target.linearNoHaveCommentsMsg = null;
    target.scrollvireMainType = null;
    target.springFourHomeTypeContent = null;
    target.linear_main_home_search = null;
    target.btnMainHomeRecommend = null;
    target.btnMainHomeType = null;
    target.allTypeChoose = null;
    target.mEditFictionSearch = null;
    target.mTabContainer = null;
    target.mTextTypeTags = null;

    // Cleared last, so any later unbind call fails the guard above.
    this.target = null;
  }
}
