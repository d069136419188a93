/*
 * Daily sign-in screen. initData calls getSignInfo, which fetches today's sign-in status. On
 * success it enables the sign button if today is not yet signed, and mySignCourtesy then fills two
 * grids and the running total. Days 1–4 go into a four-column grid and days 5–7 into a
 * three-column grid. sign posts the sign-in, and on success it disables the button and redraws
 * both grids from the response. Both requests clear the inherited net_map and send it with no
 * parameters.
 */
package com.sc.karcher.banana_android.activity.min;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.MySignCourtesyAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.DayDataBean;
import com.sc.karcher.banana_android.entitty.UserDoSignData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterActivity extends BaseActivity {


    @BindView(R.id.linear_main_title_left)
    LinearLayout mLinearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView mTextMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView mTextMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout mLinearMainTitleRight;
    @BindView(R.id.top_bg)
    ImageView mTopBg;
    @BindView(R.id.text_dialog_content_plain)
    TextView mTextDialogContentPlain;
    @BindView(R.id.text_dialog_content)
    TextView mTextDialogContent;
    @BindView(R.id.recycler_sign_one)
    MyRecyclerView mRecyclerSignOne;
    @BindView(R.id.recycler_sign_two)
    MyRecyclerView mRecyclerSignTwo;
    @BindView(R.id.sign_text_view)
    TextView mSignTextView;

    @Override
    protected int getContentViewResId() {
        // Sets title fields inherited from BaseActivity: show the home icon and use the
        // welfare-center title. The method then returns the layout id.
        mShowTitleHomeIcon = true;
        mCustomTitle = "福利中心";
        return R.layout.activity_welfare_center;
    }

    @Override
    protected void initData() {
        getSignInfo();

    }

    private void getSignInfo() {
        // Shows the loading dialog before the request goes out.
        LoadingManager.getInstance().loadingDialogshow(this);

        net_map.clear();

        RxRequestManager.getInstance().getUserDoSignInfo(WelfareCenterActivity.this, net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {


                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("签到数据", response);
                        UserDoSignData doSignData = JSON.parseObject(response,
                                UserDoSignData.class);


                        // The response counts as a failure when data or its day list is missing.
                        // In that case only a toast is shown and the grids stay empty.
                        if (doSignData.getData() == null ||
                                doSignData.getData().getList() == null) {
                            ToastUtils.getInstance().showToast("获取签到信息失败");

                        } else {
                            // This path only ever enables the button. When cur_sign is "yes" the
                            // button keeps whatever state it already had.
                            if (!doSignData.getData().getCur_sign().equals("yes")) {
                                mSignTextView.setEnabled(true);
                            }
                            mySignCourtesy(doSignData.getData());


                        }

                    }
                });
    }


    @SuppressLint("SetTextI18n")
    private void mySignCourtesy(UserDoSignData.DataBean dosigndata) {

        // The total is a number turned into text with String.valueOf.
        mTextDialogContent.setText(String.valueOf(dosigndata.getTotal()));

        // The span counts match the split below. The first grid shows four days in one row and the
        // second shows three.
        CustomGridLayoutManager layoutmanagerOne = new CustomGridLayoutManager(this, 4);
        CustomGridLayoutManager layoutmanagerTwo = new CustomGridLayoutManager(this, 3);
        layoutmanagerOne.setScrollEnabled(false);
        layoutmanagerTwo.setScrollEnabled(false);
        mRecyclerSignOne.setLayoutManager(layoutmanagerOne);
        MySignCourtesyAdapter courtesyAdapterOne = new MySignCourtesyAdapter(this);
        mRecyclerSignOne.setAdapter(courtesyAdapterOne);

        mRecyclerSignTwo.setLayoutManager(layoutmanagerTwo);
        MySignCourtesyAdapter courtesyAdapterTwo = new MySignCourtesyAdapter(this);
        mRecyclerSignTwo.setAdapter(courtesyAdapterTwo);

        // Day 1 to day 7 are copied field by field into DayDataBean items, so each getDayN in the
        // list must be present.
        List<DayDataBean> dayBeans1 = new ArrayList<>();
        List<DayDataBean> dayBeans2 = new ArrayList<>();
        DayDataBean dataBean1 = new DayDataBean();
        dataBean1.setDay(dosigndata.getList().getDay1().getDay());
        dataBean1.setIs_sign(dosigndata.getList().getDay1().getIs_sign());
        dataBean1.setMoney(dosigndata.getList().getDay1().getMoney());
        dayBeans1.add(dataBean1);

        DayDataBean dataBean2 = new DayDataBean();

        dataBean2.setDay(dosigndata.getList().getDay2().getDay());
        dataBean2.setIs_sign(dosigndata.getList().getDay2().getIs_sign());
        dataBean2.setMoney(dosigndata.getList().getDay2().getMoney());
        dayBeans1.add(dataBean2);

        DayDataBean dataBean3 = new DayDataBean();

        dataBean3.setDay(dosigndata.getList().getDay3().getDay());
        dataBean3.setIs_sign(dosigndata.getList().getDay3().getIs_sign());
        dataBean3.setMoney(dosigndata.getList().getDay3().getMoney());
        dayBeans1.add(dataBean3);

        DayDataBean dataBean4 = new DayDataBean();

        dataBean4.setDay(dosigndata.getList().getDay4().getDay());
        dataBean4.setIs_sign(dosigndata.getList().getDay4().getIs_sign());
        dataBean4.setMoney(dosigndata.getList().getDay4().getMoney());
        dayBeans1.add(dataBean4);

        DayDataBean dataBean5 = new DayDataBean();

        dataBean5.setDay(dosigndata.getList().getDay5().getDay());
        dataBean5.setIs_sign(dosigndata.getList().getDay5().getIs_sign());
        dataBean5.setMoney(dosigndata.getList().getDay5().getMoney());
        dayBeans2.add(dataBean5);

        DayDataBean dataBean6 = new DayDataBean();

        dataBean6.setDay(dosigndata.getList().getDay6().getDay());
        dataBean6.setIs_sign(dosigndata.getList().getDay6().getIs_sign());
        dataBean6.setMoney(dosigndata.getList().getDay6().getMoney());
        dayBeans2.add(dataBean6);

        DayDataBean dataBean7 = new DayDataBean();

        dataBean7.setDay(dosigndata.getList().getDay7().getDay());
        dataBean7.setIs_sign(dosigndata.getList().getDay7().getIs_sign());
        dataBean7.setMoney(dosigndata.getList().getDay7().getMoney());
        dayBeans2.add(dataBean7);


        // Adding the lists after the adapters are attached lets each grid show its days as soon as
        // the data lands.
        courtesyAdapterOne.addData(dayBeans1);
        courtesyAdapterTwo.addData(dayBeans2);

        mTextDialogContent.setText(String.valueOf(dosigndata.getTotal()));

        courtesyAdapterOne.setOnItemClickListener((positon, converview) ->
        {
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Has the public void (View) shape that a layout's android:onClick needs. The view argument is
     * not read.
     */
    public void sign(View view) {
        // Sends the sign-in with an emptied net_map; only the request itself marks today as
        // signed.
        net_map.clear();
        RxRequestManager.getInstance().postUserDoSign(WelfareCenterActivity.this, net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {


                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("签到数据", response);
                        UserDoSignData doSignData = JSON.parseObject(response,
                                UserDoSignData.class);


                        // On failure the server's own msg is shown and the button state is left as
                        // it was.
                        if (doSignData.getData() == null ||
                                doSignData.getData().getList() == null) {
                            ToastUtils.getInstance().showToast(doSignData.getMsg());

                        } else {
                            ToastUtils.getInstance().showToast("签到成功");
                            // Signed for today: the button goes off, as getSignInfo leaves it.
                            mSignTextView.setEnabled(false);

                            // The sign response is parsed as the same UserDoSignData as the status
                            // call, so the grids can be redrawn from it directly.
                            mySignCourtesy(doSignData.getData());

                        }

                    }
                });
    }
}
