/*
 * Connects the home-screen fragment to its layout: the constructor looks up each view by resource
 * id inside `source`, stores it in a field of `target`, and gives nine clickable views listeners
 * that all forward to `target.onViewClicked`. `unbind` undoes this by nulling the fragment's view
 * fields, removing those listeners and dropping the target. The constructor must run on the UI
 * thread once the layout exists, and `unbind` may be called only once afterwards.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;

public class HostHomeFragment_ViewBinding<T extends HostHomeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null at the end of `unbind`, and the null
   * check there uses it to detect a second call.
   */
  protected T target;


  /**
   * These nine fields keep references to the views that got click listeners so `unbind` can detach
   * those listeners later. `linearHotMoreView` is among them even though the fragment has no field
   * for that view.
   */
  private View boyChannelView;
  private View girlChannelView;
  private View libraryBookView;
  private View listBookView;
  private View publishBookView;
  private View relativeTopSearchView;
  private View activityContainerView;
  private View limitFreeView;
  private View linearHotMoreView;

  /**
   * Every id looked up here is required, so if the layout behind `source` lacks one of them, the
   * lookup throws and binding stops partway.
   */
  @UiThread
  public HostHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` finds the view and casts it to the given class in one call. The
    // quoted description ends up in the exception message if the view is missing or has the wrong
    // type.
    target.editFictionSearch = Utils.findRequiredViewAsType(source, R.id.edit_fiction_search, "field 'editFictionSearch'", TextView.class);
    target.bannerFictionSearchTop = Utils.findRequiredViewAsType(source, R.id.banner_fiction_search_top, "field 'bannerFictionSearchTop'", Banner.class);
    target.recyclerMainTwoFictionType = Utils.findRequiredViewAsType(source, R.id.recycler_main_two_fiction_type, "field 'recyclerMainTwoFictionType'", MyRecyclerView.class);
    target.recyclerFictionHotBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_hot_boutique, "field 'recyclerFictionHotBoutique'", MyRecyclerView.class);
    target.simpleTwoHomeBottomCode = Utils.findRequiredViewAsType(source, R.id.simple_two_home_bottom_code, "field 'simpleTwoHomeBottomCode'", SimpleDraweeView.class);
    target.springMainTwoHome = Utils.findRequiredViewAsType(source, R.id.spring_main_two_home, "field 'springMainTwoHome'", SpringView.class);
    View view;
    // Lookup and cast are separate steps here because the same `View` object is also kept for its
    // listener. The description therefore names both the field and the method that need this id.
    view = Utils.findRequiredView(source, R.id.boy_channel, "field 'mBoyChannel' and method 'onViewClicked'");
    target.mBoyChannel = Utils.castView(view, R.id.boy_channel, "field 'mBoyChannel'", TextView.class);
    boyChannelView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching `doClick`. All nine
    // views share `onViewClicked`, so that method has to tell them apart by the view it receives,
    // for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_channel, "field 'mGirlChannel' and method 'onViewClicked'");
    target.mGirlChannel = Utils.castView(view, R.id.girl_channel, "field 'mGirlChannel'", TextView.class);
    girlChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_book, "field 'mLibraryBook' and method 'onViewClicked'");
    target.mLibraryBook = Utils.castView(view, R.id.library_book, "field 'mLibraryBook'", LinearLayout.class);
    libraryBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_book, "field 'mListBook' and method 'onViewClicked'");
    target.mListBook = Utils.castView(view, R.id.list_book, "field 'mListBook'", LinearLayout.class);
    listBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_book, "field 'mPublishBook' and method 'onViewClicked'");
    target.mPublishBook = Utils.castView(view, R.id.publish_book, "field 'mPublishBook'", LinearLayout.class);
    publishBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `mMoreRecommend` is only stored in the fragment. It gets no listener here, so `unbind` only
    // nulls its field.
    target.mMoreRecommend = Utils.findRequiredViewAsType(source, R.id.more_recommend, "field 'mMoreRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_top_search, "field 'mRelativeTopSearch' and method 'onViewClicked'");
    target.mRelativeTopSearch = Utils.castView(view, R.id.relative_top_search, "field 'mRelativeTopSearch'", RelativeLayout.class);
    relativeTopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_container, "field 'mActivityContainer' and method 'onViewClicked'");
    target.mActivityContainer = Utils.castView(view, R.id.activity_container, "field 'mActivityContainer'", LinearLayout.class);
    activityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_free, "field 'mLimitFree' and method 'onViewClicked'");
    target.mLimitFree = Utils.castView(view, R.id.limit_free, "field 'mLimitFree'", LinearLayout.class);
    limitFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChoicenessTextview = Utils.findRequiredViewAsType(source, R.id.choiceness_textview, "field 'mChoicenessTextview'", TextView.class);
    // This view is bound only for its click listener. No fragment field receives it, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.linear_hot_more, "method 'onViewClicked'");
    linearHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers overriding this must call `super`. The fragment fields are cleared first, then the
   * listeners, and the target last, so a second call fails at the null check instead of touching
   * views that were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 16 fragment fields means the fragment no longer holds onto views from a layout
    // that may be destroyed.
    target.editFictionSearch = null;
    target.bannerFictionSearchTop = null;
    target.recyclerMainTwoFictionType = null;
    target.recyclerFictionHotBoutique = null;
    target.simpleTwoHomeBottomCode = null;
    target.springMainTwoHome = null;
    target.mBoyChannel = null;
    target.mGirlChannel = null;
    target.mLibraryBook = null;
    target.mListBook = null;
    target.mPublishBook = null;
    target.mMoreRecommend = null;
    target.mRelativeTopSearch = null;
    target.mActivityContainer = null;
    target.mLimitFree = null;
    target.mChoicenessTextview = null;


    // Each anonymous listener captures `target`, so setting the listener to null stops the views
    // from keeping the fragment alive. The stored view reference is then dropped as well.
    boyChannelView.setOnClickListener(null);
    boyChannelView = null;
    girlChannelView.setOnClickListener(null);
    girlChannelView = null;
    libraryBookView.setOnClickListener(null);
    libraryBookView = null;
    listBookView.setOnClickListener(null);
    listBookView = null;
    publishBookView.setOnClickListener(null);
    publishBookView = null;
    relativeTopSearchView.setOnClickListener(null);
    relativeTopSearchView = null;
    activityContainerView.setOnClickListener(null);
    activityContainerView = null;
    limitFreeView.setOnClickListener(null);
    limitFreeView = null;
    linearHotMoreView.setOnClickListener(null);
    linearHotMoreView = null;

    // This is the step that makes any later `unbind` call throw `IllegalStateException`.
    this.target = null;
  }
}
