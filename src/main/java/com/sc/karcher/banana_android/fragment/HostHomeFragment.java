/*
 * Builds a book home screen for one content type and one reader channel: a banner carousel, a set
 * of area sections and a recommended list, all fetched from the server with the current type and
 * gender_type. initView sets up the two lists and their click handlers, then initData loads the
 * banner, the areas and the first recommended page before attaching the pull-to-refresh listener.
 * A refresh, whether pulled or started by the boy/girl channel buttons, reloads the banner and
 * areas and resets page to 1, so bookGetMore replaces the recommended list. Load-more appends
 * later pages instead. Each response callback ends the SpringView spinner only if that view is
 * still bound, because ButterKnife clears bound fields in onDestroyView.
 */
package com.sc.karcher.banana_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.ActivitesActivity;
import com.sc.karcher.banana_android.activity.min.AreaMoreActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.activity.min.LimitFreeBookActivity;
import com.sc.karcher.banana_android.activity.min.MainLibraryActivity;
import com.sc.karcher.banana_android.activity.min.PublishBookActivity;
import com.sc.karcher.banana_android.activity.min.RankingListActivity;
import com.sc.karcher.banana_android.activity.min.RmdMoreActivity;
import com.sc.karcher.banana_android.adapter.AreaTypeAdapter;
import com.sc.karcher.banana_android.adapter.FictionHotBoutiqueApadter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetBannerData;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.entitty.BookNovelAreaData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.LoginUtil;
import com.sc.karcher.banana_android.utils.banner.GlideImageMainTwoLoader;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HostHomeFragment extends BaseFragment {
    private AreaTypeAdapter areaTypeAdapter;
    private FictionHotBoutiqueApadter hotBoutiqueApadter;

    /**
     * type comes from the fragment arguments in initView; gender_type is "1" for the boy channel
     * and "2" for the girl channel, and both go into every request and every screen this fragment
     * opens.
     */
    private String type = "1",gender_type = "1";

    private List<BookNovelAreaData.DataBean.ChildBean> childBeans;
    @BindView(R.id.spring_main_two_home)
    SpringView springMainTwoHome;
    @BindView(R.id.simple_two_home_bottom_code)
    SimpleDraweeView simpleTwoHomeBottomCode;
    @BindView(R.id.banner_fiction_search_top)
    Banner bannerFictionSearchTop;
    @BindView(R.id.edit_fiction_search)
    TextView editFictionSearch;
    @BindView(R.id.recycler_main_two_fiction_type)
    MyRecyclerView recyclerMainTwoFictionType;
    @BindView(R.id.recycler_fiction_hot_boutique)
    MyRecyclerView recyclerFictionHotBoutique;
    @BindView(R.id.activity_container)
    LinearLayout mActivityContainer;
    @BindView(R.id.relative_top_search)
    RelativeLayout mRelativeTopSearch;
    @BindView(R.id.library_book)
    LinearLayout mLibraryBook;
    @BindView(R.id.list_book)
    LinearLayout mListBook;
    @BindView(R.id.limit_free)
    LinearLayout mLimitFree;
    @BindView(R.id.publish_book)
    LinearLayout mPublishBook;
    @BindView(R.id.boy_channel)
    TextView mBoyChannel;
    @BindView(R.id.girl_channel)
    TextView mGirlChannel;
    @BindView(R.id.more_recommend)
    TextView mMoreRecommend;
    @BindView(R.id.choiceness_textview)
    TextView mChoicenessTextview;


    Unbinder unbinder;

    /**
     * The next page bookGetMore asks for. Refresh resets it to 1, and it only goes up after a
     * non-empty page arrives, or to 2 once getRecommendNovel has shown page 1.
     */
    private int page = 1;


    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_libray_layout, null);
    }

    @Override
    public void initView() {
        // Requires arguments to be set on the fragment; only a missing "type" key falls back to
        // "1".
        type = getArguments().getString("type", "1");

        // The boy channel starts selected to match the initial gender_type of "1", so the first
        // tap on it returns early in onViewClicked.
        mBoyChannel.setSelected(true);

        childBeans = new ArrayList<>();
        CustomLinearLayoutManager layoutManager_one = new CustomLinearLayoutManager(getActivity());

        // Both lists get a layout manager with scrolling switched off, and each is placed inside
        // the SpringView.
        layoutManager_one.setScrollEnabled(false);

        recyclerMainTwoFictionType.setLayoutManager(layoutManager_one);
        areaTypeAdapter = new AreaTypeAdapter(getActivity() , type);
        // The "more" link of an area section opens that area's full list, passing the channel
        // under the key "genderType" rather than "gender_type".
        areaTypeAdapter.setOnMoreClickListener(new AreaTypeAdapter.OnMoreClickListener() {
            @Override
            public void onClick(BookNovelAreaData.DataBean item) {
                intent_map.clear();
                intent_map.put("area" , item.getArea());
                intent_map.put("genderType" , gender_type);
                intent_map.put("type" ,type);

                DialogUtils.switchTo(getActivity(), AreaMoreActivity.class , intent_map);

            }
        });




        recyclerMainTwoFictionType.setAdapter(areaTypeAdapter);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());

        layoutManager.setScrollEnabled(false);

        recyclerFictionHotBoutique.setLayoutManager(layoutManager);
        hotBoutiqueApadter = new FictionHotBoutiqueApadter(getActivity());

        recyclerFictionHotBoutique.setAdapter(hotBoutiqueApadter);

        hotBoutiqueApadter.setType_flag(1);

            hotBoutiqueApadter.setOnItemClickListener((position, converview) -> {
                // Returns early when BookUtil.isFastDoubleClick2000 reports true, so a repeated
                // tap does not open the details screen twice.
                if (BookUtil.isFastDoubleClick2000()){
                    return;
                }
                // The book id is read from the adapter's current list at the tapped position, so
                // it reflects whatever the last refresh or load-more put there.
                FictionAndComicDetailsActivity.skipToThe(getActivity(),hotBoutiqueApadter.getDataList().get(position).getId(), type);
            });
    }

    @Override
    public void initData() {

        // The heading text is set first so it matches gender_type before any data arrives.
        updateChoicenessText();

        getBanner();

        novelAreaBook();

        getRecommendNovel();

        // The refresh listener is attached last, after the three initial requests have been sent.
        spring();
    }


    private void updateChoicenessText() {
        if (gender_type.equals("1")){
            mChoicenessTextview.setText(R.string.choiceness_boy);
        }else {
            mChoicenessTextview.setText(R.string.choiceness_girl);
        }
    }

    private void spring() {

        springMainTwoHome.setHeader(new DefaultHeader(getActivity()));
        springMainTwoHome.setFooter(new DefaultFooter(getActivity()));



        springMainTwoHome.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once and a toast is shown, so the
                // header never stays stuck.
                if (isNetWork()) {
                    getBanner();

                    novelAreaBook();

                    // Resetting page before bookGetMore makes that request ask for page 1, which
                    // clears the recommended list before the new items are added.
                    page = 1;

                    bookGetMore();
                } else {
                    if (springMainTwoHome != null) {
                        springMainTwoHome.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {

                    // Load-more fetches only while the recommended list holds fewer than 18 items;
                    // for example, 12 items send a request, but 18 items end the spinner and show
                    // the no-more-data toast instead.
                    if (hotBoutiqueApadter.getDataList().size() < 18) {
                        bookGetMore();
                    } else {
                        if (springMainTwoHome != null) {
                            springMainTwoHome.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springMainTwoHome != null) {
                        springMainTwoHome.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }

            }
        });
    }

    /**
     * Sends the current page number with type and gender_type, and uses a new local map rather
     * than the inherited one.
     */
    private void bookGetMore() {
        Map<String, String> net_map = new HashMap<>();
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", gender_type);
        net_map.put("page", page + "");

        RxRequestManager.getInstance().postRmdGetMore(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("返回更多书籍数据", response);
                BookGetRecommedNovelData hotNovelData = JSON.parseObject(response, BookGetRecommedNovelData.class);

                // The spinner ends on every successful response, even an empty one.
                if (springMainTwoHome != null) {
                    springMainTwoHome.onFinishFreshAndLoad();
                }

                // A null or empty page leaves both the list and page unchanged, so the next
                // load-more asks for the same page again.
                if (hotNovelData.getData() != null && hotNovelData.getData().size() >= 1) {

                    // Page 1 replaces the list and later pages append to it; for example, with
                    // page at 2, a response of 6 items is appended and page becomes 3.
                    if (page == 1) {
                        hotBoutiqueApadter.ClearData();
                    }
                    hotBoutiqueApadter.addData(hotNovelData.getData());

                    page++;
                }

            }
        });



    }

    /**
     * Fetches the area sections for the current type and channel and replaces the area adapter's
     * contents when the response has data.
     */
    private void novelAreaBook() {
        childBeans.clear();

        LoadingManager.getInstance().loadingDialogshow(getActivity());

        Map <String , String> net_map = new HashMap<>();

        net_map.clear();

        net_map.put("type" , type);
        net_map.put("gender_type" , gender_type);


        RxRequestManager.getInstance().getBookGetNovelAreaBook(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取小说区域书籍列表", response);

                if (springMainTwoHome != null) {
                    springMainTwoHome.onFinishFreshAndLoad();
                }

                BookNovelAreaData areaData = JSON.parseObject(response , BookNovelAreaData.class);

                // A null data field keeps the current sections on screen, and a non-null field
                // replaces them.
                if (areaData.getData() !=null){
                    areaTypeAdapter.ClearData();
                    areaTypeAdapter.addData(areaData.getData());
                }
            }
        });
    }



    /**
     * Loads the first recommended page on startup; refreshes do not call it, because bookGetMore
     * with page 1 fills that role.
     */
    private void getRecommendNovel() {

        LoadingManager.getInstance().loadingDialogshow(getActivity());

        // Reuses the inherited net_map, clearing it first so no key from an earlier fill is sent
        // along.
        net_map.clear();
        net_map.put("type" , type);
        net_map.put("gender_type" , gender_type);

        RxRequestManager.getInstance().getBookGetRecommendNovel(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取热门推荐小说" , response);

                if (springMainTwoHome != null) {
                    springMainTwoHome.onFinishFreshAndLoad();
                }

                BookGetRecommedNovelData hotNovelData = JSON.parseObject(response , BookGetRecommedNovelData.class);

                // A null data field keeps the current list. Otherwise the list is replaced, not
                // appended. It now holds page 1, so the next load-more asks for page 2.
                if (hotNovelData.getData()!=null){

                    hotBoutiqueApadter.ClearData();
                    hotBoutiqueApadter.addData(hotNovelData.getData());
                    page = 2;
                }
            }
        });

    }

    private void getBanner() {

        LoadingManager.getInstance().loadingDialogshow(getActivity());

        // Sends the same two keys as getRecommendNovel through the same inherited map.
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", gender_type);

        RxRequestManager.getInstance().getBookGetBanners(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {

                DebugModel.eLog("小说首页banner数据", response);

                BookGetBannerData bannerData = JSON.parseObject(response, BookGetBannerData.class);

                if (springMainTwoHome != null) {
                    springMainTwoHome.onFinishFreshAndLoad();
                }

                // Like the spring view, the banner is null once the view is destroyed and unbound.
                if (bannerData.getData() != null && bannerFictionSearchTop != null) {
                    showBanner(bannerData.getData());
                }

            }
        });
    }

    /**
     * Turns each banner item into its image source string in the same order, so the position the
     * banner reports on a click indexes the same entry in data.
     */
    private void showBanner(List<BookGetBannerData.DataBean> data) {
        List<String> data_list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            data_list.add(data.get(i).getSrc());
        }




        bannerFictionSearchTop.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerFictionSearchTop.setImageLoader(new GlideImageMainTwoLoader());
        bannerFictionSearchTop.setImages(data_list);
        bannerFictionSearchTop.setBannerAnimation(Transformer.DepthPage);
        // Slides change every 3000 milliseconds, with the indicator dots centred.
        bannerFictionSearchTop.setDelayTime(3000);
        bannerFictionSearchTop.setIndicatorGravity(BannerConfig.CENTER);
        bannerFictionSearchTop.start();
        bannerFictionSearchTop.isAutoPlay(true);

        //监听
        bannerFictionSearchTop.setOnBannerListener(position -> {

            BookGetBannerData.DataBean bean = data.get(position);

            // A non-empty link takes priority and opens in the browser; only when there is no link
            // does a nonzero book id open the details screen, and an item with neither does
            // nothing.
            if (!TextUtils.isEmpty(bean.getLink())){
                openBrowser(bean.getLink());
            }else if (bean.getBook_id()!=0){
                if (BookUtil.isFastDoubleClick2000()){
                    return;
                }
                FictionAndComicDetailsActivity.skipToThe(getActivity(),bean.getBook_id()+"",type);
            }
        });
    }

    /**
     * Hands the URL to any activity that can view it through an ACTION_VIEW intent.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding here, on the view from the superclass, is what fills every @BindView field
        // before initView runs against them.
        unbinder = ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the null checks in the response
        // callbacks depend on.
        unbinder.unbind();
    }


    /**
     * One handler covers every tappable entry; most clear the inherited intent_map and fill it
     * with type and the channel before opening another screen.
     */
    @OnClick({R.id.library_book, R.id.list_book, R.id.publish_book, R.id.activity_container, R.id.limit_free, R.id.girl_channel, R.id.boy_channel, R.id.linear_hot_more, R.id.relative_top_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.library_book:
                intent_map.clear();
                intent_map.put("type" , type);
                // The library and ranking screens receive the channel under "gender_type", while
                // the other screens opened here receive it under "genderType".
                intent_map.put("gender_type" ,gender_type);
                DialogUtils.switchTo(getActivity(), MainLibraryActivity.class, intent_map);
                break;
            case R.id.list_book:
                intent_map.clear();
                intent_map.put("type" , type);
                intent_map.put("gender_type" , gender_type);
                DialogUtils.switchTo(getActivity(), RankingListActivity.class , intent_map);
                break;
            case R.id.publish_book:
                intent_map.clear();
                intent_map.put("genderType" , gender_type);
                intent_map.put("type" , type);

                DialogUtils.switchTo(getActivity(), PublishBookActivity.class , intent_map);
                break;
            case R.id.activity_container:
                // The activities screen opens only for a logged-in user; anyone else is sent to
                // the login flow.
                if (LoginUtil.isLogin()){
                    DialogUtils.switchTo(getActivity(), ActivitesActivity.class);
                } else {
                    LoginUtil.toLogin(getActivity());
                }
                break;
            case R.id.limit_free:
                intent_map.clear();
                intent_map.put("genderType" , gender_type);
                intent_map.put("type" , type);
                DialogUtils.switchTo(getActivity(), LimitFreeBookActivity.class,intent_map);
                break;
            case R.id.girl_channel:
                // Tapping the already selected channel returns early, so no reload happens.
                if (mGirlChannel.isSelected())return;
                gender_type = "2";
                mGirlChannel.setSelected(true);
                mBoyChannel.setSelected(false);
                // callFresh starts a pull-to-refresh, and its listener reloads the banner, areas
                // and first page using the gender_type just set.
                springMainTwoHome.callFresh();

                updateChoicenessText();

                break;
            case R.id.boy_channel:
                if (mBoyChannel.isSelected())return;
                gender_type = "1";
                mGirlChannel.setSelected(false);
                mBoyChannel.setSelected(true);

                springMainTwoHome.callFresh();
                updateChoicenessText();

                break;
            case R.id.linear_hot_more:
                intent_map.clear();
                intent_map.put("genderType" , gender_type);
                intent_map.put("type" , type);
                DialogUtils.switchTo(getActivity(), RmdMoreActivity.class,intent_map);
                break;
            case R.id.relative_top_search:

                intent_map.clear();
                intent_map.put("type" , type);
                intent_map.put("genderType" , gender_type);

                DialogUtils.switchTo(getActivity(), SearchForBookActivity.class , intent_map);
                break;
        }
    }
}
