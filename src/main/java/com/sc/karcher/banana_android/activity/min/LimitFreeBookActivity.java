/*
 * Shows a paged list of limited-time free books filtered by the type and genderType extras.
 * initData sets up the recycler and adapter, fetches page 1 through bookgetMore, and then attaches
 * the pull-up listener in sprinng. Each load-more either calls bookgetMore again or stops the
 * spring and shows a toast. page is the shared cursor: it goes into every request and advances
 * only after a response that carries items.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.LimitAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.LimitFreeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * 限时免费
 */
public class LimitFreeBookActivity extends BaseActivity {
    /**
     * initData replaces these defaults with intent extras, which are null when the caller omits
     * them.
     */
    private String genderType = "1";
    private String type = "1";
    /**
     * Next page to request; while it is 1, the adapter is cleared before the first batch is added.
     */
    private int page = 1;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "限时免费";
        mShowTitleHomeIcon = true;
        return R.layout.activity_new_plublish;
    }


    private LimitAdapter limitBookAdapter;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        genderType = getIntent().getStringExtra("genderType");
        type = getIntent().getStringExtra("type");

        CustomLinearLayoutManager manager=new CustomLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        recyclerPublishMore.setLayoutManager(manager);   //RecyclerView layoutmanager
        limitBookAdapter = new LimitAdapter(this);
        recyclerPublishMore.setAdapter(limitBookAdapter);
        //请求加载限时免费书籍数据
        bookgetMore();
        sprinng();
    }

    private void sprinng() {

        springFeaturedMore.setFooter(new DefaultFooter(this));
        springFeaturedMore.setType(SpringView.Type.FOLLOW);
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {


            }
            @Override
            public void onLoadmore() {
                if (isNetWork()){
                    // A full page is taken to be 10 items, so a multiple of 10 suggests more
                    // exist. For example, 20 items requests page 3, while 23 items stops here. An
                    // empty list (0) also passes and requests again.
                    if (limitBookAdapter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else {
                        // The field is checked because it can be null once the bindings are
                        // cleared.
                        if (springFeaturedMore != null) {
                            springFeaturedMore.onFinishFreshAndLoad();
                            DialogUtils.showToast(LimitFreeBookActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                }else {
                    if (springFeaturedMore != null) {
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(LimitFreeBookActivity.this, getString(R.string.no_net_msg));
                    }
                }

            }
        });

    }


    @BindView(R.id.recycler_publish_more)
    MyRecyclerView recyclerPublishMore;
    @BindView(R.id.spring_featured_more)
    SpringView springFeaturedMore;


    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogshow(LimitFreeBookActivity.this);
        // net_map is cleared so no keys from an earlier request remain beside the three set here.
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", genderType);
        net_map.put("page", page + "");
        RxRequestManager.getInstance().getFreeBookList(LimitFreeBookActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("返回更多书籍数据", response);
                LimitFreeData limitFreeData = JSON.parseObject(response, LimitFreeData.class);
                // The footer animation is ended on every parsed response, whether or not it holds
                // items.
                if (springFeaturedMore != null) {
                    springFeaturedMore.onFinishFreshAndLoad();
                }
                if (limitFreeData.getData() != null && limitFreeData.getData().size() >= 1) {
                    if (page == 1) {
                        limitBookAdapter.ClearData();
                    }
                    //adapte添加数据适配数据
                    for (LimitFreeData.DataBean datum : limitFreeData.getData()) {
                        // Each row's period shows the start and end dates joined by a dash after
                        // the limited-free label, and the activity's type travels with each bean.
                        limitBookAdapter.add(new LimitAdapter.GeneralBean(datum.getId(),datum.getCover(),datum.getName(),datum.getSummary(),"限时免费:"+datum.getStart_date()+"-"+datum.getEnd_date(),type));
                    }

                    // page advances only here, so an empty or null reply leaves the cursor
                    // unchanged and the next pull-up asks for the same page.
                    page++;
                } else {
                    // If page is still 1, even the first request came back empty, so the message
                    // says the category has no books rather than that no more are left.
                    if (page == 1) {
                        DialogUtils.showToast(LimitFreeBookActivity.this,"该分类没有数据哦");
                    } else {
                        DialogUtils.showToast(LimitFreeBookActivity.this,"没有更多书籍数据了哦");
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
