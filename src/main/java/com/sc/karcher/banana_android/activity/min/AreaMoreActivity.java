/*
 * Shows a paged list of books for one area and loads more pages when the user pulls up at the
 * bottom. initData reads the "area", "genderType" and "type" intent extras, builds the list and
 * its click handling, requests the first page and then attaches the load-more listener.
 * bookgetMore fills the inherited net_map with those extras and the current page, posts it, and on
 * a non-empty reply appends the books and advances page. Load-more asks for another page only
 * while the list length is a multiple of 10.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.FictionHotBoutiqueApadter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class AreaMoreActivity extends BaseActivity {

    @BindView(R.id.recycler_featured_more)
    MyRecyclerView recyclerFeaturedMore;
    @BindView(R.id.spring_featured_more)
    SpringView springFeaturedMore;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.text_look_type)
    TextView textLookType;

    /**
     * Used both as the screen title and as the "area" request parameter, so both always show the
     * same value.
     */
    private String areaName;
    private String genderType = "";
    /**
     * Next page number to request; it starts at 1 and rises only after a non-empty reply, so a
     * failed or empty load asks for the same page again.
     */
    private int page = 1;
    private FictionHotBoutiqueApadter hotBoutiqueApadter;

    /**
     * The default "1" only holds until initData replaces it with the "type" extra, which becomes
     * null if the extra is absent.
     */
    private String type = "1";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_featured_more;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        areaName = getIntent().getStringExtra("area");
        genderType=getIntent().getStringExtra("genderType");
        type=getIntent().getStringExtra("type");

        textMainTitleCenter.setText(areaName);
        textLookType.setText(areaName);

        linearMainTitleLeft.setOnClickListener(v -> finish());

        final CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        recyclerFeaturedMore.setLayoutManager(layoutManager);
        hotBoutiqueApadter = new FictionHotBoutiqueApadter(this);
        recyclerFeaturedMore.setAdapter(hotBoutiqueApadter);
        hotBoutiqueApadter.setType_flag(2);
        hotBoutiqueApadter.setOnItemClickListener((position, convertView) -> {

            // Taps that BookUtil reports as a fast repeat are ignored, so one burst of taps opens
            // the detail screen once.
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            // The clicked row's id goes to the detail screen together with the same type value
            // that was used to fetch the list.
            FictionAndComicDetailsActivity.skipToThe(this, hotBoutiqueApadter.getDataList().get(position).getId(),type);
        });

        // The first page is requested before the load-more listener is attached, so the initial
        // load does not depend on a pull gesture.
        bookgetMore();
        sprinng();
    }

    private void sprinng() {

        springFeaturedMore.setFooter(new DefaultFooter(AreaMoreActivity.this));
        springFeaturedMore.setType(SpringView.Type.FOLLOW);
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {


            }

            @Override
            public void onLoadmore() {

                if (isNetWork()) {
                    // A full last page is taken to mean more data may exist: with 20 rows 20 % 10
                    // == 0 and page 3 is fetched, while with 17 rows the footer closes with a
                    // no-more-data toast.
                    if (hotBoutiqueApadter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else {
                        // The footer must be finished on every path that does not make a request,
                        // or it stays in its loading state.
                        if (springFeaturedMore != null) {
                            springFeaturedMore.onFinishFreshAndLoad();
                            DialogUtils.showToast(AreaMoreActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springFeaturedMore != null) {
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(AreaMoreActivity.this, getString(R.string.no_net_msg));
                    }
                }

            }
        });
    }

    /**
     * 获取更多书籍
     */
    private void bookgetMore() {

        LoadingManager.getInstance().loadingDialogshow(this);

        // net_map is inherited and shared, so it is cleared first to keep keys from any earlier
        // request out of this one.
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", genderType);
        net_map.put("page", page + "");
        net_map.put("area", areaName);

        // requireNonNull throws at once if no manager instance exists, before the inner callback
        // is created on it.
        RxRequestManager.getInstance().postBookGetMore(AreaMoreActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("返回更多书籍数据", response);

                final BookGetRecommedNovelData hotNovelData = JSON.parseObject(response, BookGetRecommedNovelData.class);

                // The footer is finished on every successful reply, whether or not it carries
                // data.
                if (springFeaturedMore != null) {
                    springFeaturedMore.onFinishFreshAndLoad();
                }
                if (hotNovelData.getData() == null || hotNovelData.getData().size() < 1) {

                    // An empty first page closes the screen after a toast, while an empty later
                    // page only shows a toast and leaves page unchanged.
                    if (page == 1) {
                        DialogUtils.showToast(AreaMoreActivity.this, "该分类没有数据哦");
                        finish();
                    } else {
                        DialogUtils.showToast(AreaMoreActivity.this, "没有更多书籍数据了哦");
                    }
                } else {

                    if (page == 1) {
                        // Clearing on page 1 makes a first load replace the list instead of adding
                        // to it.
                        hotBoutiqueApadter.ClearData();
                    }
                    hotBoutiqueApadter.addData(hotNovelData.getData());
                    // Example: after the first non-empty reply page becomes 2, which the next
                    // load-more sends.
                    page++;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here after super.onCreate, and bound again in initData.
        ButterKnife.bind(this);
    }
}
