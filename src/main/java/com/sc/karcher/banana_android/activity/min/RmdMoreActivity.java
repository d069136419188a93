/*
 * Shows a paged list of recommended books for the gender and type named in the launching intent.
 * initData reads both extras, sets the titles, wires the adapter and item taps, loads the first
 * page through bookgetMore, and then hooks bookgetMore to the SpringView's load-more footer
 * through sprinng. Each non-empty response is appended and advances page. An empty first page
 * closes the screen. Every request clears and refills the inherited net_map before posting it.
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

/**
 * 男生/女生精选的更多书籍列表，滑动到底部时分页加载
 */
public class RmdMoreActivity extends BaseActivity
{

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
    private FictionHotBoutiqueApadter hotBoutiqueApadter;
    /**
     * The "1" defaults are replaced by the intent extras in initData before any request is built.
     */
    private String genderType = "1";
    private String type = "1";
    /**
     * Next page to ask the server for; it moves forward only after a page that holds data.
     */
    private int page = 1;


    @Override
    protected int getContentViewResId() {

        return R.layout.activity_featured_more;
    }

    @Override
    protected void initData() {

        ButterKnife.bind(this);
        // Any genderType other than "1" takes the girls' title below; the value is also sent as
        // gender_type on every request.
        genderType = getIntent().getStringExtra("genderType");
        type = getIntent().getStringExtra("type");


        String textString = "";
        if (genderType.equals("1")) {
            textString = "男生精选";
        } else {
            textString = "女生精选";
        }
        textMainTitleCenter.setText(textString);
        // The same title text goes both to the bar and to the look-type label.
        textLookType.setText(textString);

        linearMainTitleLeft.setOnClickListener(v1 -> finish());

        //不可滑动的recyclerview
        CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(this);
        mLinearLayoutManager.setScrollEnabled(false);
        recyclerFeaturedMore.setLayoutManager(mLinearLayoutManager);
        hotBoutiqueApadter = new FictionHotBoutiqueApadter(this);
        recyclerFeaturedMore.setAdapter(hotBoutiqueApadter);
        hotBoutiqueApadter.setType_flag(2);

        hotBoutiqueApadter.setOnItemClickListener((postion, converview) ->
        {
            // Drops a tap that the double-click guard reports as coming too soon after the
            // previous one.
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            // Opens the details of the tapped book using its id, together with the type this list
            // was opened for.
            FictionAndComicDetailsActivity.skipToThe(RmdMoreActivity.this, hotBoutiqueApadter.getDataList().get(postion).getId(), type);

        });
        // Runs with page still 1, so this first response clears the adapter before it fills it.
        bookgetMore();


        sprinng();
    }


    private void sprinng() {
        // Only a footer is set, and onRefresh is empty, so pulling up to load more is the only
        // gesture that triggers work.
        springFeaturedMore.setFooter(new DefaultFooter(this));
        springFeaturedMore.setType(SpringView.Type.FOLLOW);
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            /*
             * 滑动底部，加载更多
             */
            @Override
            public void onLoadmore() {
                //检查网络
                if (isNetWork()) {
                    bookgetMore();


                } else {
                    if (null != springFeaturedMore) {
                        // With no network no request is made, so the footer is ended here; without
                        // this it would stay in its loading state.
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(RmdMoreActivity.this, getString(R.string.no_net_msg));
                    }
                }

            }
        });

    }


    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogshow(RmdMoreActivity.this);
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", genderType);
        // The page goes out as a string. After two loads that held data, this sends "3".
        net_map.put("page", page + "");

        RxRequestManager.getInstance().postRmdGetMore(RmdMoreActivity.this, net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("返回更多书籍数据", response);
                        BookGetRecommedNovelData hotNovelData = JSON.parseObject
                                (response, BookGetRecommedNovelData.class);
                        if (null != springFeaturedMore) {
                            // The footer is ended on every successful response, whether or not it
                            // held books.
                            springFeaturedMore.onFinishFreshAndLoad();
                        }

                        // A null or empty list does not change page. On page 1 the screen closes;
                        // later, the toast is shown and the next pull asks for the same page
                        // again.
                        if (hotNovelData.getData() == null || hotNovelData.getData().size() < 1) {
                            if (page == 1) {
                                DialogUtils.showToast(RmdMoreActivity.this, "该分类没有数据哦");
                                finish();
                            } else {
                                DialogUtils.showToast(RmdMoreActivity.this, "没有更多书籍数据了哦");
                            }

                        } else {
                            //第一页时重置数据
                            if (page == 1) {
                                // page only increases, so this clear happens only on the first
                                // load that holds data.
                                hotBoutiqueApadter.ClearData();
                            }

                            hotBoutiqueApadter.addData(hotNovelData.getData());
                            // Example: page 1 returns 10 books, so the adapter holds 10 and page
                            // becomes 2; a later empty page 2 leaves page at 2.
                            page++;
                        }
                    }
                });
    }


    @BindView(R.id.text_look_type)
    TextView textLookType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
