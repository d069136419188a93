/*
 * Connects FictionReadContentActivity's layout to the activity. The constructor looks up 29 views
 * by id into the activity's fields. Sixteen of them also get a click listener that forwards to the
 * single onViewClicked handler, which receives the clicked view to tell them apart; each of these
 * is also kept in a private field here. The other 13, including the page widget, the root layout
 * and two containers, are bound as fields only. unbind clears all 29 fields, detaches the 16
 * listeners and drops the activity reference, and it works only once, after the constructor.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import book_reader.view.PageWidget;
import com.sc.karcher.banana_android.view.CustomLinearLayout;
import com.sc.karcher.banana_android.R;

/**
 * Binds the reader's bars, colour swatches and page widget and routes their clicks to
 * onViewClicked.
 */
public class FictionReadContentActivity_ViewBinding<T extends FictionReadContentActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value means unbind already ran, and
   * a further unbind then throws IllegalStateException.
   */
  protected T target;

  /**
   * Private copies of the clickable views, held only so unbind can remove their listeners after
   * the activity's own fields are nulled.
   */
  private View linearMainTitleLeftView;

  private View linearMainTitleRightView;

  /**
   * One field per top-bar tag image; all seven are clickable and share the same handler.
   */
  private View mImagesTopWhiteTagsView;

  private View mImagesTopBbcaTagsView;

  private View mImagesTopDedbTagsView;

  private View mImagesTopCcacTagsView;

  private View mImagesTopBfcbfTagsView;

  private View mImagesTop4cafTagsView;

  private View mImagesTopBlackTagsView;

  /**
   * The two font-size buttons are wired the same way; onViewClicked receives whichever view was
   * pressed, so it can tell them apart.
   */
  private View textFontReductionView;

  private View textFontIncreaseView;

  private View downNovelTextViewView;

  private View mLinearTableOfContentsView;

  private View fictionReadBottomView;

  private View mLinearNextChapterView;

  private View mLinearChasingReportView;

  @UiThread
  public FictionReadContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the private reference point to the same object; the description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field when the found view is not a
    // LinearLayout.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // DebouncingOnClickListener ignores clicks until the re-enable posted after the previous click
    // has run, so a double tap reaches onViewClicked once. That gate is shared by all debounced
    // listeners, so two different buttons tapped in the same instant also give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_main_title_right, "field 'linearMainTitleRight' and method 'onViewClicked'");
    target.linearMainTitleRight = Utils.castView(view, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    linearMainTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearTopTitleTwo = Utils.findRequiredViewAsType(source, R.id.linear_top_title_two, "field 'linearTopTitleTwo'", LinearLayout.class);
    // The seven tag images are bound in the same order as their fields, each with its own listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.images_top_white_tags, "field 'mImagesTopWhiteTags' and method 'onViewClicked'");
    target.mImagesTopWhiteTags = Utils.castView(view, R.id.images_top_white_tags, "field 'mImagesTopWhiteTags'", ImageView.class);
    mImagesTopWhiteTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_bbca_tags, "field 'mImagesTopBbcaTags' and method 'onViewClicked'");
    target.mImagesTopBbcaTags = Utils.castView(view, R.id.images_top_bbca_tags, "field 'mImagesTopBbcaTags'", ImageView.class);
    mImagesTopBbcaTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_dedb_tags, "field 'mImagesTopDedbTags' and method 'onViewClicked'");
    target.mImagesTopDedbTags = Utils.castView(view, R.id.images_top_dedb_tags, "field 'mImagesTopDedbTags'", ImageView.class);
    mImagesTopDedbTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_ccac_tags, "field 'mImagesTopCcacTags' and method 'onViewClicked'");
    target.mImagesTopCcacTags = Utils.castView(view, R.id.images_top_ccac_tags, "field 'mImagesTopCcacTags'", ImageView.class);
    mImagesTopCcacTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_bfcbf_tags, "field 'mImagesTopBfcbfTags' and method 'onViewClicked'");
    target.mImagesTopBfcbfTags = Utils.castView(view, R.id.images_top_bfcbf_tags, "field 'mImagesTopBfcbfTags'", ImageView.class);
    mImagesTopBfcbfTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_4caf_tags, "field 'mImagesTop4cafTags' and method 'onViewClicked'");
    target.mImagesTop4cafTags = Utils.castView(view, R.id.images_top_4caf_tags, "field 'mImagesTop4cafTags'", ImageView.class);
    mImagesTop4cafTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_black_tags, "field 'mImagesTopBlackTags' and method 'onViewClicked'");
    target.mImagesTopBlackTags = Utils.castView(view, R.id.images_top_black_tags, "field 'mImagesTopBlackTags'", ImageView.class);
    mImagesTopBlackTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearTopSet and the two chapter captions below are bound as fields only; clicks on them are
    // not routed through this binding.
    target.linearTopSet = Utils.findRequiredViewAsType(source, R.id.linear_top_set, "field 'linearTopSet'", LinearLayout.class);
    target.textPreviousChapter = Utils.findRequiredViewAsType(source, R.id.text_previous_chapter, "field 'textPreviousChapter'", TextView.class);
    target.textNextChapter = Utils.findRequiredViewAsType(source, R.id.text_next_chapter, "field 'textNextChapter'", TextView.class);
    // Both font buttons must be TextViews; a layout that changed either to another type fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.text_font_reduction, "field 'textFontReduction' and method 'onViewClicked'");
    target.textFontReduction = Utils.castView(view, R.id.text_font_reduction, "field 'textFontReduction'", TextView.class);
    textFontReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_font_increase, "field 'textFontIncrease' and method 'onViewClicked'");
    target.textFontIncrease = Utils.castView(view, R.id.text_font_increase, "field 'textFontIncrease'", TextView.class);
    textFontIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound as CustomLinearLayout, so the activity can use that type without a
    // cast, and a plain LinearLayout in the layout would fail here.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", CustomLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_novel_text_view, "field 'downNovelTextView' and method 'onViewClicked'");
    target.downNovelTextView = Utils.castView(view, R.id.down_novel_text_view, "field 'downNovelTextView'", TextView.class);
    downNovelTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The table-of-contents row takes clicks, while its caption mTextTableOfContents, bound next,
    // is a field only.
    view = Utils.findRequiredView(source, R.id.linear_table_of_contents, "field 'mLinearTableOfContents' and method 'onViewClicked'");
    target.mLinearTableOfContents = Utils.castView(view, R.id.linear_table_of_contents, "field 'mLinearTableOfContents'", LinearLayout.class);
    mLinearTableOfContentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextTableOfContents = Utils.findRequiredViewAsType(source, R.id.text_table_of_contents, "field 'mTextTableOfContents'", TextView.class);
    // The page widget is bound for the activity's use only; no listener is set on it here, so any
    // touch handling belongs to the widget itself.
    target.mPageWidget = Utils.findRequiredViewAsType(source, R.id.page_widget, "field 'mPageWidget'", PageWidget.class);
    // The bottom bar has its own click listener, separate from the listeners on the rows bound
    // after it.
    view = Utils.findRequiredView(source, R.id.fiction_read_bottom, "field 'fictionReadBottom' and method 'onViewClicked'");
    target.fictionReadBottom = Utils.castView(view, R.id.fiction_read_bottom, "field 'fictionReadBottom'", LinearLayout.class);
    fictionReadBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.mTipContainer = Utils.findRequiredView(source, R.id.tip_container, "field 'mTipContainer'");
    target.mTopContainer = Utils.findRequiredView(source, R.id.top_container, "field 'mTopContainer'");
    // The previous-chapter row is bound as a field only, while the next-chapter row below also
    // gets a click listener.
    target.mLinearPreviousChapter = Utils.findRequiredViewAsType(source, R.id.linear_previous_chapter, "field 'mLinearPreviousChapter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_next_chapter, "field 'mLinearNextChapter' and method 'onViewClicked'");
    target.mLinearNextChapter = Utils.castView(view, R.id.linear_next_chapter, "field 'mLinearNextChapter'", LinearLayout.class);
    mLinearNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mFeedBackTextView gets no listener; mLinearChasingReport, bound next, does.
    target.mFeedBackTextView = Utils.findRequiredViewAsType(source, R.id.feed_back_text_view, "field 'mFeedBackTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_chasing_report, "field 'mLinearChasingReport' and method 'onViewClicked'");
    target.mLinearChasingReport = Utils.castView(view, R.id.linear_chasing_report, "field 'mLinearChasingReport'", LinearLayout.class);
    mLinearChasingReportView = view;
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
    // A second unbind fails here rather than calling setOnClickListener on the private views,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling all 29 fields lets the views be collected even if the activity object lives on, and
    // makes any later use of them fail at once with a NullPointerException.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.textMainTitleRight = null;
    target.linearTopTitleTwo = null;
    target.mImagesTopWhiteTags = null;
    target.mImagesTopBbcaTags = null;
    target.mImagesTopDedbTags = null;
    target.mImagesTopCcacTags = null;
    target.mImagesTopBfcbfTags = null;
    target.mImagesTop4cafTags = null;
    target.mImagesTopBlackTags = null;
    target.linearTopSet = null;
    target.textPreviousChapter = null;
    target.textNextChapter = null;
    target.textFontReduction = null;
    target.textFontIncrease = null;
    target.mRootView = null;
    target.downNovelTextView = null;
    target.mLinearTableOfContents = null;
    target.mTextTableOfContents = null;
    target.mPageWidget = null;
    target.fictionReadBottom = null;
    target.mTipContainer = null;
    target.mTopContainer = null;
    target.mLinearPreviousChapter = null;
    target.mLinearNextChapter = null;
    target.mFeedBackTextView = null;
    target.mLinearChasingReport = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise a
    // surviving view would keep the activity reachable.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    linearMainTitleRightView.setOnClickListener(null);
    linearMainTitleRightView = null;

    mImagesTopWhiteTagsView.setOnClickListener(null);
    mImagesTopWhiteTagsView = null;

    mImagesTopBbcaTagsView.setOnClickListener(null);
    mImagesTopBbcaTagsView = null;

    mImagesTopDedbTagsView.setOnClickListener(null);
    mImagesTopDedbTagsView = null;

    mImagesTopCcacTagsView.setOnClickListener(null);
    mImagesTopCcacTagsView = null;

    mImagesTopBfcbfTagsView.setOnClickListener(null);
    mImagesTopBfcbfTagsView = null;

    mImagesTop4cafTagsView.setOnClickListener(null);
    mImagesTop4cafTagsView = null;

    mImagesTopBlackTagsView.setOnClickListener(null);
    mImagesTopBlackTagsView = null;

    textFontReductionView.setOnClickListener(null);
    textFontReductionView = null;

    textFontIncreaseView.setOnClickListener(null);
    textFontIncreaseView = null;

    downNovelTextViewView.setOnClickListener(null);
    downNovelTextViewView = null;

    mLinearTableOfContentsView.setOnClickListener(null);
    mLinearTableOfContentsView = null;

    fictionReadBottomView.setOnClickListener(null);
    fictionReadBottomView = null;

    mLinearNextChapterView.setOnClickListener(null);
    mLinearNextChapterView = null;

    mLinearChasingReportView.setOnClickListener(null);
    mLinearChasingReportView = null;

    // Cleared last so the guard above rejects any further call.
    this.target = null;
  }
}
