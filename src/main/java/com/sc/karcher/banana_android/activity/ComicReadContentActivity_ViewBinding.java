/*
 * Looks up twenty-six views of the comic reading screen in a given root view and stores each in
 * the matching field of the activity, then clears those fields again on unbind. No click handlers
 * are attached here, so the binding holds no views of its own, and its only state is the target
 * reference, which unbind sets to null. The constructor must run on the UI thread after the layout
 * holding all these ids is inflated, and unbind must be called at most once.
 */
package com.sc.karcher.banana_android.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over the activity type so that a subclass of the reading activity can be passed and have
 * its inherited fields filled. Those fields must be reachable from code in this package.
 */
public class ComicReadContentActivity_ViewBinding<T extends ComicReadContentActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, so a null value marks the bindings as
   * already released.
   */
  protected T target;

  @UiThread
  public ComicReadContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. In Butter Knife, a
    // missing id or a view of another class throws an exception whose message quotes the
    // description string, so a layout lacking any of these ids fails here rather than later with a
    // null field.
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.imagesTopLeftBook = Utils.findRequiredViewAsType(source, R.id.images_top_left_book, "field 'imagesTopLeftBook'", ImageView.class);
    target.textComicContentChapterTitle = Utils.findRequiredViewAsType(source, R.id.text_comic_content_chapter_title, "field 'textComicContentChapterTitle'", TextView.class);
    target.imagesComicBackHall = Utils.findRequiredViewAsType(source, R.id.images_comic_back_hall, "field 'imagesComicBackHall'", ImageView.class);
    // This field is bound as a RelativeLayout, so the layout's view with this id must be a
    // RelativeLayout or a subclass of it.
    target.linearTopTitle = Utils.findRequiredViewAsType(source, R.id.linear_top_title, "field 'linearTopTitle'", RelativeLayout.class);
    target.textComicBottomOn = Utils.findRequiredViewAsType(source, R.id.text_comic_bottom_on, "field 'textComicBottomOn'", TextView.class);
    target.linearComicBottomOn = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_on, "field 'linearComicBottomOn'", LinearLayout.class);
    target.linearComicBottomTable = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_table, "field 'linearComicBottomTable'", LinearLayout.class);
    target.iconComicBottomCollect = Utils.findRequiredViewAsType(source, R.id.icon_comic_bottom_collect, "field 'iconComicBottomCollect'", ImageView.class);
    target.iconComicBottomCollectText = Utils.findRequiredViewAsType(source, R.id.icon_comic_bottom_collect_text, "field 'iconComicBottomCollectText'", TextView.class);
    target.linearComicBottomCollect = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_collect, "field 'linearComicBottomCollect'", LinearLayout.class);
    target.linearComicBottomComments = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_comments, "field 'linearComicBottomComments'", LinearLayout.class);
    target.textComicBottomLast = Utils.findRequiredViewAsType(source, R.id.text_comic_bottom_last, "field 'textComicBottomLast'", TextView.class);
    target.linearComicBottomLast = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_last, "field 'linearComicBottomLast'", LinearLayout.class);
    target.linearComicContentBottom = Utils.findRequiredViewAsType(source, R.id.linear_comic_content_bottom, "field 'linearComicContentBottom'", LinearLayout.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.recyclerComicReward = Utils.findRequiredViewAsType(source, R.id.recycler_comic_reward, "field 'recyclerComicReward'", RecyclerView.class);
    target.linearTopTitleTwo = Utils.findRequiredViewAsType(source, R.id.linear_top_title_two, "field 'linearTopTitleTwo'", LinearLayout.class);
    target.linearChasingBooks = Utils.findRequiredViewAsType(source, R.id.linear_chasing_books, "field 'linearChasingBooks'", LinearLayout.class);
    target.linearChasingReport = Utils.findRequiredViewAsType(source, R.id.linear_chasing_report, "field 'linearChasingReport'", LinearLayout.class);
    target.linearChasingBooksAll = Utils.findRequiredViewAsType(source, R.id.linear_chasing_books_all, "field 'linearChasingBooksAll'", LinearLayout.class);
    target.linearImagesTopLeftBook = Utils.findRequiredViewAsType(source, R.id.linear_images_top_left_book, "field 'linearImagesTopLeftBook'", LinearLayout.class);
    target.linearImagesComicBackHall = Utils.findRequiredViewAsType(source, R.id.linear_images_comic_back_hall, "field 'linearImagesComicBackHall'", LinearLayout.class);
    // The refresh container comes from a separate library but is looked up the same way as the
    // platform widgets.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below work on one reference.
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the view tree, so code reading these
    // fields after unbind gets null rather than a detached view.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.imagesTopLeftBook = null;
    target.textComicContentChapterTitle = null;
    target.imagesComicBackHall = null;
    target.linearTopTitle = null;
    target.textComicBottomOn = null;
    target.linearComicBottomOn = null;
    target.linearComicBottomTable = null;
    target.iconComicBottomCollect = null;
    target.iconComicBottomCollectText = null;
    target.linearComicBottomCollect = null;
    target.linearComicBottomComments = null;
    target.textComicBottomLast = null;
    target.linearComicBottomLast = null;
    target.linearComicContentBottom = null;
    target.textMainTitleRight = null;
    target.recyclerComicReward = null;
    target.linearTopTitleTwo = null;
    target.linearChasingBooks = null;
    target.linearChasingReport = null;
    target.linearChasingBooksAll = null;
    target.linearImagesTopLeftBook = null;
    target.linearImagesComicBackHall = null;
    target.mSmartRefreshLayout = null;

    // Cleared last, after the fields, which is what makes the guard above fire on any later call.
    this.target = null;
  }
}
