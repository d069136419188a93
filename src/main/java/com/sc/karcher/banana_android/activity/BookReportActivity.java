/*
 * Lets the user report the book and chapter passed in the extras book_id and number. Six fixed
 * reasons are shown in a single-choice list, an optional note and phone can be added, and submit
 * sends the request. The selection lives only in each item's flag, which the click listener
 * rewrites and submit reads back, so the adapter's dataList is the state they share. A code 1
 * reply with msg ok closes the page; code 3 goes to login.
 */
package com.sc.karcher.banana_android.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.BookReportAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.BookReportData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

/**
 * 举报：选一个原因，可填说明和手机号，提交当前书和章节（extra book_id、number）
 */
public class BookReportActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_book_report)
    MyRecyclerView recyclerBookReport;
    @BindView(R.id.ic_title_home)
    ImageView mIcTitleHome;
    @BindView(R.id.edit_feed_content)
    EditText mEditFeedContent;
    @BindView(R.id.num_of_content)
    TextView mNumOfContent; //字符数
    @BindView(R.id.edit_feed_phone)
    EditText mEditFeedPhone;
    @BindView(R.id.submit)
    TextView mSubmit;

    /**
     * The order here is both the display order and the position the click listener receives; each
     * name is sent verbatim as type.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "内容错乱", "错别字多", "抄袭侵权", "其他"};
    private BookReportAdapter mAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_book_report;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("举报");
        mAdapter = new BookReportAdapter(this);
        for (String reason : REASONS) {
            // Every reason starts with flag 2, so nothing is selected and submit refuses until a
            // row is tapped.
            mAdapter.dataList.add(new BookReportData(reason, 2));
        }
        // 单选：点中的 flag 为 1，其余为 2
        mAdapter.setOnItemClickListener((position, view) -> {
            for (int i = 0; i < mAdapter.dataList.size(); i++) {
                // Example: tapping position 2 leaves flags 2,2,1,2,2,2, so submit later sends
                // 内容错乱; tapping the same row again keeps it selected, so once made, a choice can
                // be changed but not cleared.
                mAdapter.dataList.get(i).setFlag(i == position ? 1 : 2);
            }
            mAdapter.notifyDataSetChanged();
        });
        recyclerBookReport.setLayoutManager(new LinearLayoutManager(this));
        recyclerBookReport.setAdapter(mAdapter);
        mEditFeedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, for example 37/100; the text itself is not cut here.
                mNumOfContent.setText(s.length() + "/100");
            }
        });
        mSubmit.setOnClickListener(v -> submit());
    }

    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        finish();
    }

    private void submit() {
        String type = null;
        // The loop keeps the last flagged name; the click listener ensures at most one is flagged.
        for (BookReportData data : mAdapter.dataList) {
            if (data.getFlag() == 1) {
                type = data.getName();
            }
        }
        if (type == null) {
            DialogUtils.showToast(this, "请选择举报原因");
            return;
        }
        net_map.clear();
        net_map.put("book_id", getIntent().getStringExtra("book_id"));
        net_map.put("number", getIntent().getStringExtra("number"));
        net_map.put("type", type);
        // The note is sent even when empty, unlike the phone below.
        net_map.put("content", mEditFeedContent.getText().toString());
        // 手机号选填，填了才带
        if (!TextUtils.isEmpty(mEditFeedPhone.getText().toString())) {
            net_map.put("phone", mEditFeedPhone.getText().toString());
        }
        LoadingManager.getInstance().loadingDialogshow(this);
        RxRequestManager.getInstance().getBookDoComplaint(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("举报", response);
                GeneralPurposeData responseData = JSON.parseObject(response, GeneralPurposeData.class);
                // Success needs both code 1 and a msg of exactly ok; any other reply leaves the
                // page open with the input kept.
                if (responseData.getCode() == 1 && responseData.getMsg().equals("ok")) {
                    DialogUtils.showToast(BookReportActivity.this, "举报成功，感谢您的反馈");
                    finish();
                } else if (responseData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }
}
