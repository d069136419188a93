/*
 * Shows the user's own feedback entries as a paged list, with pull-to-refresh and load-more.
 * initData binds the views, sets the title, installs the adapter, requests page 1 and then
 * attaches the SpringView listener. Refresh sets page to 1, so the response handler clears the
 * adapter before adding rows; load-more increments page, so rows are appended. The page field and
 * messageAdapter are shared between the listener callbacks and the response handler, and an empty
 * later page rolls page back.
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
import com.sc.karcher.banana_android.adapter.FeedBackMessageAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.MyFeedBackData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_feedback_messages_list)
    MyRecyclerView recyclerFeedbackMessagesList;//反馈列表
    @BindView(R.id.linear_no_have_msg)
    LinearLayout linearNoHaveMsg;//没有反馈信息的错误蒙版页
    @BindView(R.id.text_feed_back_edit)
    TextView textFeedBackEdit;//编辑
    @BindView(R.id.spring_feed_back)
    SpringView springFeedBack;
    private FeedBackMessageAdapter messageAdapter;
    /**
     * Page number sent to the server, starting at 1; refresh resets it, load-more increments it,
     * and an empty reply for a later page decrements it again.
     */
    private int page = 1;//分页的页数；

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);//初始化ButterKnife
        setCusTomTitleView();//初始化标题栏
        // Must run before myFeedback, because the response handler calls messageAdapter and would
        // fail if the adapter were not yet created.
        initLinear();//初始化list列表的
        myFeedback();
        sprinng();
    }

    private void myFeedback() {
        LoadingManager.getInstance().loadingDialogshow(this);//显示网络请求加载框
        // net_map is inherited and reused, so it is cleared to keep keys from an earlier request
        // out of this one; page goes in as a string.
        net_map.clear();
        net_map.put("page", page + "");
        RxRequestManager.getInstance().postUserGetMyFeedback(this, net_map,
                Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取我的反馈列表", response);
                MyFeedBackData feedBackData = JSON.parseObject(response, MyFeedBackData.class);
                // springFeedBack becomes null after the binding's unbind, so a response arriving
                // after that must not touch it.
                if (springFeedBack != null) {
                    // Stops the header and footer animation on every successful response, whether
                    // or not rows came back.
                    springFeedBack.onFinishFreshAndLoad();
                }
                // A null or empty list on page 1 shows the empty mask. On later pages it only
                // shows a toast, and page steps back so the next load-more asks for it again.
                if (feedBackData.getData() != null && feedBackData.getData().size() >= 1) {
                    linearNoHaveMsg.setVisibility(View.GONE);
                    recyclerFeedbackMessagesList.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list, so a refresh does not duplicate rows already
                    // shown; any other page is appended.
                    if (page == 1) {
                        messageAdapter.ClearData();
                    }
                    messageAdapter.addData(feedBackData.getData());
                } else {
                    //没有反馈信息显示
                    if (page == 1) {
                        linearNoHaveMsg.setVisibility(View.VISIBLE);
                        recyclerFeedbackMessagesList.setVisibility(View.GONE);
                        DialogUtils.showToast(FeedbackActivity.this, "没有反馈的信息哦");
                    } else {
                        DialogUtils.showToast(FeedbackActivity.this, "没有更多的反馈信息了哦");
                        page--;
                    }
                }
            }
        });
    }

    private void sprinng() {
        springFeedBack.setHeader(new DefaultHeader(this));
        springFeedBack.setFooter(new DefaultFooter(this));
        springFeedBack.setType(SpringView.Type.FOLLOW);
        //监听刷新
        springFeedBack.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    // Resetting to 1 makes the response handler clear the adapter before adding
                    // fresh rows.
                    page = 1;
                    myFeedback();
                } else {
                    // Without network no request is made, so the refresh indicator has to be
                    // stopped here or it would keep spinning.
                    if (springFeedBack != null) {
                        springFeedBack.onFinishFreshAndLoad();
                        DialogUtils.showToast(FeedbackActivity.this, getString(R.string.no_net_msg));

                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // A multiple of 10 rows is taken to mean the last page was full. With 20 rows,
                    // page 3 is requested; with 17, no request is made and the no-more-data toast
                    // shows. With 0 rows, page 2 is requested, and if it comes back empty, page
                    // drops back to 1.
                    if (messageAdapter.getDataList().size() % 10 == 0) {
                        page++;
                        myFeedback();
                    } else {
                        if (springFeedBack != null) {
                            springFeedBack.onFinishFreshAndLoad();
                            DialogUtils.showToast(FeedbackActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springFeedBack != null) {
                        springFeedBack.onFinishFreshAndLoad();
                        DialogUtils.showToast(FeedbackActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    /**
     * 初始化消息列表的一些内容
     */
    private void initLinear() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        recyclerFeedbackMessagesList.setLayoutManager(layoutManager);
        messageAdapter = new FeedBackMessageAdapter(this);
        recyclerFeedbackMessagesList.setAdapter(messageAdapter);
    }

    private void setCusTomTitleView() {
        textMainTitleCenter.setText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both bound click targets land here and are told apart by view id.
     */
    @OnClick({R.id.linear_main_title_left, R.id.text_feed_back_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left://返回上一页
                finish();
                break;
            case R.id.text_feed_back_edit:
                // Opens the screen for writing new feedback; this list is only reloaded by a later
                // refresh.
                DialogUtils.switchTo(FeedbackActivity.this, CommintFeedBackActivity.class);
                break;
        }
    }
}
