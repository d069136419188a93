/*
 * Butter Knife binding for FictionAndComicDetailsTableFragment. The constructor looks up the
 * chapter list, the title bar parts and the chapter-range chooser widgets in the inflated view and
 * writes them into the fragment's fields. unbind sets each of those fields back to null. The two
 * methods must name the same fields, so a view added to one must also be added to the other.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the chapter list, its title bar and the chapter-range chooser.
 */
public class FictionAndComicDetailsTableFragment_ViewBinding<T extends FictionAndComicDetailsTableFragment> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if the id is absent or the view has a different type, so a layout
   * change shows up when the fragment is created.
   */
  @UiThread
  public FictionAndComicDetailsTableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mRvDirectionChooseContainer = Utils.findRequiredViewAsType(source, R.id.rv_direction_choose_container, "field 'mRvDirectionChooseContainer'", FrameLayout.class);
    target.mRvDirectionChoose = Utils.findRequiredViewAsType(source, R.id.rv_direction_choose, "field 'mRvDirectionChoose'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    // Bound as a plain View with no cast, so the container can be any view type.
    target.tvCurrentContainer = Utils.findRequiredView(source, R.id.tv_current_container, "field 'tvCurrentContainer'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvContent = null;
    target.linearMainTitleLeft = null;
    target.linearMainTitleRight = null;
    target.textMainTitleCenter = null;
    target.llTitle = null;
    target.mRvDirectionChooseContainer = null;
    target.mRvDirectionChoose = null;
    target.tvCount = null;
    target.tvCurrent = null;
    target.tvCurrentContainer = null;
    target.ivArrow = null;

    // Dropping the target last lets a second unbind be detected.
    this.target = null;
  }
}
