/*
 * Shows the reward records of one book in a vertical list. The launcher puts the book under the
 * extra key "data". initData reads it back and, only when both the book and its inner data are
 * present, sets up the list and fetches the records; otherwise it shows a toast. A single request
 * asks for page 1 with a limit of 1000 and, on code 1, replaces the adapter's list with the
 * result, showing an empty view when no records came back.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.DashangRecordAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.RecordGiftsData;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaShangRecordActivity extends BaseActivity {


    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.ic_title_home)
    ImageView icTitleHome;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private List<String> datas = new ArrayList<>();
    @BindView(R.id.refresh)
    SpringView refresh;
    /**
     * Created with an empty list in initRecylerView and filled only by the reply handler.
     */
    private DashangRecordAdapter dashangRecordAdapter;
    /**
     * Read from the launching intent. Its inner data supplies the book id sent with the request.
     */
    private NewBookInfoData infoData;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_dashang_record;
    }

    @Override
    protected void initData() {
        infoData = getIntent().getParcelableExtra("data");
        textMainTitleCenter.setText("打赏记录");
        if (infoData != null && infoData.getData() != null) {
            initRecylerView();
            loadData();
        } else {
            ToastUtils.getInstance().showToast("未取到打赏记录");
        }
    }

    private void initRecylerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dashangRecordAdapter = new DashangRecordAdapter(new ArrayList<>());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(dashangRecordAdapter);
    }

    private void loadData() {
        getBoutyList();
    }


    /**
     * The extra key must stay equal to the one initData reads, or the screen stops at the toast.
     */
    public static void startDaShangRecordActivity(Context context, NewBookInfoData newBookInfoData) {
        Intent intent = new Intent(context, DaShangRecordActivity.class);
        intent.putExtra("data", newBookInfoData);
        context.startActivity(intent);
    }

    private void getBoutyList() {

        Map<String, String> map = new HashMap<>();
        map.put("book_id", infoData.getData().getId());
        map.put("page", "1");
        // All records are requested in one page of up to 1000 rows, so nothing here loads further
        // pages.
        map.put("limit", "1000");
        RxRequestManager.getInstance().getNetData(this, "Book/getRewardList", map, new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                RecordGiftsData recordGiftsData = JSON.parseObject(response, RecordGiftsData.class);
                if (recordGiftsData.getCode() == 1) {
                    // The empty view is set before the list is replaced, so the adapter shows it
                    // for a reply with zero records.
                    if (recordGiftsData.getData().size() == 0) {
                        dashangRecordAdapter.setEmptyView(R.layout.empty_big_view, rvContent);
                    }
                    dashangRecordAdapter.setNewData(recordGiftsData.getData());
                }
            }

            @Override
            public void onProgress(int val, String key) {

            }

            @Override
            public void OnFiled(String msg) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onFinallyMethod() {

            }
        });

    }
}
