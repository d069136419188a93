/*
 * Lists the popular comments for the book whose id arrives as an intent extra. At most the first
 * three comments returned by "Book/getComments" are shown. initData sets up the RecyclerView with
 * an empty CommentAdapter and makes the first request. onResume checks for a stored user token.
 * Without one, it offers a login prompt at most once per activity instance. With one, it resets
 * page and requests the list again. Failed or errored requests leave the list as it was.
 */
package com.sc.karcher.banana_android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.CommentAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;

public class AllCommentsActivity extends BaseActivity {


    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    /**
     * These extras are read in initData. Of them, only book_id goes into the request.
     */
    private String book_id;
    private String book_images;
    private String book_name;
    private String book_num;

    /**
     * Reset to 1 each time onResume finds a logged-in user.
     */
    private int page = 1;

    /**
     * 评论
     */
    @BindView(R.id.rv_comment)
    RecyclerView recyclerCommentsList;

    private CommentAdapter commentsAdapter;

    /**
     * A value of 1 means the login prompt has not yet appeared. It becomes 2 the first time, so
     * later resumes without a token show nothing.
     */
    private int is_nologin = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_all_comments;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        book_id = getIntent().getStringExtra("book_id");
        book_images = getIntent().getStringExtra("book_images");
        book_name = getIntent().getStringExtra("book_name");
        book_num = getIntent().getStringExtra("book_num");
        textMainTitleCenter.setText("热门评论");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerCommentsList.setLayoutManager(layoutManager);

        // The adapter starts with an empty list. Responses replace its contents through
        // setNewData, or show the empty view.
        commentsAdapter = new CommentAdapter(new ArrayList<>());

        commentsAdapter.setActivity(this);
        recyclerCommentsList.setAdapter(commentsAdapter);

        getCommonList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty token counts as logged out. TextUtils.isEmpty already covers null, so
        // the first check is only a shortcut.
        if (BaseApplication.getSharedHelper().getUsertoken() == null
                || TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            if (is_nologin == 1) {
                is_nologin = 2;
                // The alert has a cancel button and one "确定" button. Position 0 is that button and
                // leads to LoginActivity. Returning from a successful login runs onResume again
                // and takes the reload branch.
                new AlertView("提示", "您尚未登录，是否前往登录？", "取消",
                        new String[]{ "确定"}, null,
                        this, AlertView.Style.Alert, (o, position) -> {
                    if (position == 0) {
                        DialogUtils.switchTo(this, LoginActivity.class);
                    }
                }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
            }
        } else {
            // For a logged-in user, every resume, including the first after initData, sends
            // another request for the list.
            page = 1;
            getCommonList();
        }
    }

    private void getCommonList() {
        net_map.clear();
        // Only book_id and page "1" are sent, after clearing any earlier parameters from the
        // shared map.
        net_map.put("book_id", book_id);
        net_map.put("page", "1");
        RxRequestManager.getInstance().getNetData(this,
                "Book/getComments", net_map, new BaserxManager.INetCallBack() {
                    @Override
                    public void onProgress(int progress, String percent) {

                    }

                    @Override
                    public void onSuccessResponse(String response) {
                        NewCommentDatas commentDatas = JSON.parseObject(response, NewCommentDatas.class);
                        if (commentDatas.getCode() == 1) {
                            // With code 1, a null or empty data list shows the large empty layout
                            // in place of items. Any other code is ignored.
                            if (commentDatas.getData() == null || commentDatas.getData().size() == 0) {
                                commentsAdapter.setEmptyView(R.layout.empty_big_view, recyclerCommentsList);
                            } else {
                                // Longer lists are cut to their first three entries. For example,
                                // 10 comments display indices 0, 1 and 2.
                                if (commentDatas.getData().size() > 3) {
                                    commentsAdapter.setNewData(commentDatas.getData().subList(0, 3));
                                } else {
                                    commentsAdapter.setNewData(commentDatas.getData());
                                }
                            }
                        }
                    }

                    // Failure codes, network errors and completion are all ignored, so nothing on
                    // screen signals a failed load.
                    @Override
                    public void OnFiled(String eCode) {

                    }

                    @Override
                    public void onNetError() {

                    }

                    @Override
                    public void onFinallyMethod() {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.linear_main_title_left) {
            finish();
        }
    }
}
