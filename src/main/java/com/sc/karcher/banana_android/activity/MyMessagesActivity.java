/*
 * Shows the user's messages as a paged list with pull-down refresh and pull-up load-more. initData
 * binds the views and attaches the adapter, then makes the first request and installs the
 * SpringView listener. userGetMyMessage posts the current page number. Its success callback parses
 * the JSON, ends the spring animation, and then either shows the empty-state view, toasts that the
 * list has ended, or adds the items and advances the page. The refresh and load-more handlers
 * share the page field with the request: refresh resets it to 1, and each non-empty response
 * increments it.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.MyMessagesAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.UserMessagesData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

public class MyMessagesActivity extends BaseActivity {


    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.recycler_my_messages)
    MyRecyclerView recyclerMyMessages;
    @BindView(R.id.spring_my_messages)
    SpringView springMyMessages;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.linear_no_have_msg)
    LinearLayout linearNoHaveMsg;

    /**
     * Holds every message loaded so far; its size is what onLoadmore checks to decide whether
     * another page can exist.
     */
    private MyMessagesAdapter messagesAdapter;
    /**
     * Next page number to request. It starts at 1, is reset to 1 by refresh, and moves forward
     * only after a response with at least one item, so an empty page is asked for again on the
     * next load-more.
     */
    private int page = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_messages;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        textMainTitleCenter.setText("我的消息");

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        recyclerMyMessages.setLayoutManager(layoutManager);
        messagesAdapter = new MyMessagesAdapter(this);
        recyclerMyMessages.setAdapter(messagesAdapter);

        // The first request runs with page 1, so its response clears the adapter before adding
        // items.
        userGetMyMessage();
        sprinng();
    }

    private void sprinng() {
        //设置刷新
        springMyMessages.setHeader(new DefaultHeader(this));
        springMyMessages.setFooter(new DefaultFooter(this));
        springMyMessages.setType(SpringView.Type.FOLLOW);
        springMyMessages.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    // Resetting to 1 makes the response clear the adapter, so a refresh replaces
                    // the list instead of appending to it.
                    page = 1;
                    userGetMyMessage();
                } else {
                    if (springMyMessages != null) {
                        // With no network no request is sent, so the header animation is stopped
                        // here; otherwise it would keep spinning.
                        springMyMessages.onFinishFreshAndLoad();
                        DialogUtils.showToast(MyMessagesActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // 列表条数不是10的整数倍时说明已没有更多数据
                    if (messagesAdapter.getDataList().size() % 10 == 0) {
                        userGetMyMessage();
                    } else {
                        if (springMyMessages != null) {
                            springMyMessages.onFinishFreshAndLoad();
                            DialogUtils.showToast(MyMessagesActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springMyMessages != null) {
                        springMyMessages.onFinishFreshAndLoad();
                        DialogUtils.showToast(MyMessagesActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    private void userGetMyMessage() {
        LoadingManager.getInstance().loadingDialogshow(this);
        // net_map comes from the base class and is reused by requests; clearing it first leaves
        // only this request's page parameter.
        net_map.clear();
        net_map.put("page", page + "");
        RxRequestManager.getInstance().postUserGetMyMessage(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取消息", response);
                UserMessagesData messagesData = JSON.parseObject(response, UserMessagesData.class);
                // Stops whichever of refresh or load-more started this request, before any branch
                // below returns the list to view.
                if (springMyMessages != null) {
                    springMyMessages.onFinishFreshAndLoad();
                }
                // A null or empty list never advances page. On page 1 it swaps the list for the
                // empty-state layout; on a later page the list stays visible with the items
                // already loaded.
                if (messagesData.getData() == null || messagesData.getData().size() < 1) {
                    if (page == 1) {
                        recyclerMyMessages.setVisibility(View.GONE);
                        linearNoHaveMsg.setVisibility(View.VISIBLE);
                        DialogUtils.showToast(MyMessagesActivity.this, "暂无消息");
                    } else {
                        recyclerMyMessages.setVisibility(View.VISIBLE);
                        linearNoHaveMsg.setVisibility(View.GONE);
                        DialogUtils.showToast(MyMessagesActivity.this, "没有更多消息啦~");
                    }
                } else {
                    recyclerMyMessages.setVisibility(View.VISIBLE);
                    linearNoHaveMsg.setVisibility(View.GONE);
                    // Only the first page clears old rows, so a refresh replaces the list and
                    // later pages append.
                    if (page == 1) {
                        messagesAdapter.ClearData();
                    }
                    messagesAdapter.addData(messagesData.getData());
                    // Advanced only here, after items were added, so the next load-more asks for
                    // the following page.
                    page++;
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        finish();
    }
}
