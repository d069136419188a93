/*
 * Recharge screen. initView sets up a three-column single-choice grid of charge packages, initData
 * loads those packages, and onResume refreshes the balance and user id while a token exists. On
 * confirm, doCharge sends the checked package id, and the book id when one was passed in, to the
 * charge endpoint. It then passes the raw response to the WeChat helper. Every request clears and
 * refills the shared net_map first, so parameters never carry over between calls.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.RechargeListAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.ChargeListData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.WeChatUtil;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

/**
 * 充值：余额、充值包列表，确认后下单并调起微信支付。首页第 4 个 tab，也放在 RechargeActivity 里（newInstance）
 */
public class ReChargeFragment extends BaseFragment {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.text_my_balance_num)
    TextView textMyBalanceNum;
    @BindView(R.id.recycler_balance_list)
    MyRecyclerView recyclerBalanceList;
    @BindView(R.id.text_confirm_recharge)
    TextView textConfirmRecharge;
    @BindView(R.id.text_confirm_recharge_tips)
    TextView textConfirmRechargeTips;
    @BindView(R.id.text_confirm_recharge_tips_two)
    TextView textConfirmRechargeTips2;
    @BindView(R.id.user_id)
    TextView userIdTextView;

    /**
     * Its dataList is read by the item click handler and by doCharge to find the checked package.
     */
    private RechargeListAdapter mRechargeListAdapter;

    /**
     * 从阅读页进来时带上书的 id（可为 null）；有参数即在 RechargeActivity 里，返回键关闭该页
     */
    public static ReChargeFragment newInstance(String bookId) {
        // The Bundle is always set, even for a null bookId, so the fragment tests getArguments()
        // != null to know it was built here and not used as a tab.
        ReChargeFragment fragment = new ReChargeFragment();
        Bundle args = new Bundle();
        args.putString("book_id", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        return inflater.inflate(R.layout.fragment_recharge, null);
    }

    @Override
    public void initView() {
        textMainTitleCenter.setText("充值");
        // 作为首页 tab 时没有返回
        linearMainTitleLeft.setVisibility(getArguments() == null ? View.INVISIBLE : View.VISIBLE);
        // Three packages per row.
        recyclerBalanceList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRechargeListAdapter = new RechargeListAdapter(getActivity());
        // 单选：点中的 is_check 为 "1"，其余为 "2"
        mRechargeListAdapter.setOnItemClickListener((position, view) -> {
            // Marks only the tapped row "1", so doCharge finds at most one checked package.
            for (int i = 0; i < mRechargeListAdapter.dataList.size(); i++) {
                mRechargeListAdapter.dataList.get(i).setIs_check(i == position ? "1" : "2");
            }
            mRechargeListAdapter.notifyDataSetChanged();
        });
        recyclerBalanceList.setAdapter(mRechargeListAdapter);
    }

    @Override
    public void initData() {
        // net_map is shared; clearing it stops earlier parameters from going out with this
        // request.
        net_map.clear();
        RxRequestManager.getInstance().getChargeGetChargeList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("充值包列表", response);
                ChargeListData chargeListData = JSON.parseObject(response, ChargeListData.class);
                // On a response without data the grid keeps whatever it showed before.
                if (chargeListData.getData() != null) {
                    mRechargeListAdapter.setData(chargeListData.getData());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a token the balance is not requested, so it keeps its layout default.
        if (isLogin()) {
            usergetUserInfo();
        }
    }

    /**
     * Shows the balance as money + "书币"; a response without data but with code 3 sends the user to
     * the login flow, and any other code is ignored.
     */
    private void usergetUserInfo() {
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取个人信息", response);
                UserInfoData userInfoData = JSON.parseObject(response, UserInfoData.class);
                if (userInfoData.getData() != null) {
                    textMyBalanceNum.setText(userInfoData.getData().getMoney() + "书币");
                    userIdTextView.setText("用户ID：" + userInfoData.getData().getId());
                } else if (userInfoData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }

    @OnClick({R.id.linear_main_title_left, R.id.text_confirm_recharge})
    public void onViewClicked(View view) {
        // Only the back area and the confirm button are wired to this handler.
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                getActivity().finish();
                break;
            case R.id.text_confirm_recharge:
                doCharge();
                break;
        }
    }

    /**
     * Takes the first package whose is_check is "1"; if none is checked it shows a toast and sends
     * nothing.
     */
    private void doCharge() {
        String charge_id = null;
        for (ChargeListData.DataBean bean : mRechargeListAdapter.dataList) {
            if ("1".equals(bean.getIs_check())) {
                charge_id = bean.getId();
                break;
            }
        }
        if (charge_id == null) {
            DialogUtils.showToast(getActivity(), "请选择充值金额");
            return;
        }
        net_map.clear();
        net_map.put("charge_id", charge_id);
        // An empty book id is left out of the request, not sent as "".
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("book_id"))) {
            net_map.put("book_id", getArguments().getString("book_id"));
        }
        // The loading dialog is shown before the order request goes out.
        LoadingManager.getInstance().loadingDialogshow(getActivity());
        RxRequestManager.getInstance().postChargeDoCharge(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取支付信息", response);
                // code 3 时没有 data
                if (JSON.parseObject(response, WxAParamsBean.class).getData() == null) {
                    nologin(null);
                    return;
                }
                // 支付结果由微信回调，这里只负责调起
                WeChatUtil.netWx(response);
            }
        });
    }
}
