/*
 * Lists published books page by page for the type and genderType extras. initData binds views,
 * installs a GeneralAdapter, loads page 1 through bookgetMore, and hooks up pull-up loading
 * through sprinng. Each non-empty response appends items and advances page. An empty first page
 * closes the activity after a toast.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.PublishBeanData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * 出版
 */
public class PublishBookActivity extends BaseActivity {
    private String type = "1";
    private String genderType = "1";
    /**
     * Page cursor sent with every request; it stays where it is after an empty reply.
     */
    private int page = 1;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "出版";
        mShowTitleHomeIcon = true;
        return R.layout.activity_new_plublish;
    }


    private GeneralAdapter publishBookAdapter;

    @Override
    protected void initData() {
        // Binding comes first because recyclerPublishMore and springFeaturedMore are dereferenced
        // a few lines below.
        ButterKnife.bind(this);
        genderType = getIntent().getStringExtra("genderType");
        type = getIntent().getStringExtra("type");

        CustomLinearLayoutManager manager=new CustomLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        recyclerPublishMore.setLayoutManager(manager);   //RecyclerView layoutmanager
        publishBookAdapter = new GeneralAdapter(this);
        recyclerPublishMore.setAdapter(publishBookAdapter);
        //请求加载出版书籍数据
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
                    // A remainder means the last page came back with fewer than 10 items, so no
                    // request is sent. For example, 30 items requests page 4, while 34 items shows
                    // the no-more-data toast.
                    if (publishBookAdapter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else {
                        if (springFeaturedMore != null) {
                            springFeaturedMore.onFinishFreshAndLoad();
                            DialogUtils.showToast(PublishBookActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                }else {
                    // Without a network connection, the footer is released at once so it does not
                    // stay in its loading state, and the no-network string is shown.
                    if (springFeaturedMore != null) {
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(PublishBookActivity.this, getString(R.string.no_net_msg));
                    }
                }

            }
        });

    }


    @BindView(R.id.recycler_publish_more)
    MyRecyclerView recyclerPublishMore;
    @BindView(R.id.spring_featured_more)
    SpringView springFeaturedMore;

    /**
     * Each call shows the loading dialog and sends type, gender_type and page as strings; page
     * becomes text by concatenation, so 2 gives "2".
     */
    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogshow(PublishBookActivity.this);
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", genderType);
        net_map.put("page", page + "");
        RxRequestManager.getInstance().getPublishBook(PublishBookActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("返回更多书籍数据", response);
                PublishBeanData publishBeanData = JSON.parseObject(response, PublishBeanData.class);
                if (springFeaturedMore != null) {
                    springFeaturedMore.onFinishFreshAndLoad();
                }
                if (publishBeanData.getData() != null && publishBeanData.getData().size() >= 1) {
                    // On page 1 the old rows are cleared first, so the first batch replaces
                    // anything already in the adapter.
                    if (page == 1) {
                        publishBookAdapter.ClearData();
                    }
                    //adapte添加数据适配数据
                    for (GeneralAdapter.GeneralBean datum : publishBeanData.getData()) {
                        // The response beans are used directly as adapter items, so each is
                        // stamped with the activity's type before the whole list is added as one
                        // batch.
                        datum.type=type;
                    }

                    publishBookAdapter.addData(publishBeanData.getData());
                    page++;
                } else {
                    if (page == 1) {
                        DialogUtils.showToast(PublishBookActivity.this,"该分类没有数据哦");
                        // An empty first page closes the screen entirely. Later empty pages only
                        // show the no-more toast and keep the list.
                        finish();
                    } else {
                        DialogUtils.showToast(PublishBookActivity.this,"没有更多书籍数据了哦");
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
