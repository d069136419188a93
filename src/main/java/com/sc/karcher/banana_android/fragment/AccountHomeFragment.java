/*
 * Account tab screen that shows the signed-in user's avatar, name, id, coin balance, VIP state and
 * feedback hint, a customer-service phone line, and rows that open related screens or tabs. Views
 * are bound by ButterKnife in onCreateView and released in onDestroyView; the network callbacks
 * check a bound view for null first because a reply can arrive after unbinding. User info is
 * requested on each onResume while a token is saved and again each time MainActivity reports a tab
 * selection, while the service line is requested once from initData. Logging out sets the shared
 * login_loagt flag to "1"; onResume in an instance that has not logged out itself clears it and
 * switches MainActivity to tab 1.
 */
package com.sc.karcher.banana_android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.BindPhoneActivity;
import com.sc.karcher.banana_android.activity.CommintFeedBackActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.PersonalInformationActivity;
import com.sc.karcher.banana_android.activity.SettingActivity;
import com.sc.karcher.banana_android.activity.min.ConsumeHistoryActivity;
import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.activity.min.FillShareCodeActivity;
import com.sc.karcher.banana_android.activity.min.WelfareCenterActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.AboutMsgData;
import com.sc.karcher.banana_android.entitty.ShareInfoBean;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.utils.Util;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class AccountHomeFragment extends BaseFragment {

    @BindView(R.id.simple_mu_home_head)
    SimpleDraweeView simpleMuHomeHead;
    @BindView(R.id.text_my_home_head_name)
    TextView textMyHomeHeadName;
    @BindView(R.id.text_my_home_head_id)
    TextView textMyHomeHeadId;
    @BindView(R.id.text_my_home_money_num)
    TextView textMyHomeMoneyNum;
    @BindView(R.id.linear_my_home_money)
    LinearLayout linearMyHomeMoney;
    @BindView(R.id.text_my_home_money_annual_fee)
    TextView textMyHomeMoneyAnnualFee;
    @BindView(R.id.linear_my_home_annual_fee)
    LinearLayout linearMyHomeAnnualFee;
    @BindView(R.id.linear_my_home_history)
    LinearLayout mLinearMyHomeHistory;
    @BindView(R.id.btn_login_bottom)
    TextView btnLoginBottom;
    @BindView(R.id.linear_my_home_fill_money)
    LinearLayout linearMyHomeFillMoney;
    @BindView(R.id.linear_my_home_bind_phone)
    LinearLayout linearMyHomeBindPhone;
    @BindView(R.id.linear_my_home_annual_vip)
    LinearLayout linearMyHomeAnnualVip;
    @BindView(R.id.linear_my_home_record)
    LinearLayout linearMyHomeRecord;
    @BindView(R.id.linear_my_home_consume)
    LinearLayout mLinearMyHomeConsume;
    Unbinder unbinder;
    @BindView(R.id.customer_service_text_view)
    TextView mCustomerServiceTextView;
    @BindView(R.id.linear_my_sign_in_courtesy)
    LinearLayout linearMySignInCourtesy;
    @BindView(R.id.linear_my_home_feedback)
    LinearLayout linearMyHomeFeedback;
    @BindView(R.id.linear_my_home_share_code)
    LinearLayout mLinearMyHomeShareCode;
    @BindView(R.id.linear_my_home_fill_share_code)
    LinearLayout mLinearMyHomeFillShareCode;
    @BindView(R.id.linear_my_home_setting)
    LinearLayout mLinearMyHomeSetting;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.is_vip_text_view)
    TextView isVipTextView;
    @BindView(R.id.right_icon)
    ImageView mRightIcon;
    @BindView(R.id.right_icon_c)
    ImageView mRightIconC;
    @BindView(R.id.right_icon_3)
    ImageView mRightIcon3;
    @BindView(R.id.right_icon_4)
    ImageView mRightIcon4;
    @BindView(R.id.account_property_desc)
    TextView accountPropertyDesc;
    @BindView(R.id.feedBack_tips)
    TextView mFeedBackTips;
    private UserInfoData userInfoData;
    /**
     * Stays 1 until this instance logs the user out, then becomes 2; onResume acts on login_loagt
     * only while it is 1, so the instance that started the logout does not switch tabs itself.
     */
    private int is_login_loagout = 1;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the root element of this layout
        // are not applied.
        return inflater.inflate(R.layout.fragment_five_home_my_centenr, null);
    }

    @Override
    public void initView() {

        simpleMuHomeHead.setOnClickListener(v ->
                DialogUtils.switchTo(getActivity(), PersonalInformationActivity.class));
    }

    @Override
    public void initData() {

        btnLoginBottom.setOnClickListener(v -> {

            // The same button logs out or offers login depending on isLogin.
            if (isLogin()) {
                // 登出
                is_login_loagout = 2;
                // The flag is set before the token is cleared and the login screen opens; onResume
                // later reads and clears it.
                BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                // An empty token makes onResume skip the user-info request, and it reads as signed
                // out.
                BaseApplication.getSharedHelper().saveUsertoken("");
                DialogUtils.switchTo(getActivity(), LoginActivity.class);
            } else {
                //登录
                nologin("您尚未登录，是否前往登录？");
            }
        });
        ((MainActivity) getActivity()).setOnTabSelected(index -> usergetUserInfo());

        // Asked once per initData, unlike user info, which is asked again on each resume and tab
        // change.
        aboutUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; binding has to happen here before any bound field
        // is used, and the Unbinder it returns is released in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound field is null, which is the state the network callbacks
        // test for.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty token sends no request, so the labels keep whatever they showed before.
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            usergetUserInfo();
        }

        // Only an instance that has not logged out itself runs this; it runs at most once per
        // logout, because the flag is reset to an empty string before the tab switch.
        if (is_login_loagout == 1) {
            if (BaseApplication.getSharedHelper().getValue("login_loagt") != null &&
                    !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("login_loagt"))) {
                if (BaseApplication.getSharedHelper().getValue("login_loagt").equals("1")) {
                    BaseApplication.getSharedHelper().setValue("login_loagt", "");
                    ((MainActivity) getActivity()).currTabhost(1);
                }
            }
        }
    }

    private void usergetUserInfo() {
        // net_map comes from the base class and is shared with the share-info request, so it is
        // cleared to send no leftover parameters.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取个人信息", response);
                userInfoData = JSON.parseObject(response, UserInfoData.class);
                // With no data, code 3 opens the login prompt. Any other code is ignored without a
                // message. A reply that comes after the view is destroyed (views unbound) shows
                // nothing: the next view asks again.
                if (userInfoData.getData() != null && textMyHomeHeadName != null) {
                    // With no avatar URL the image is left as it was rather than cleared.
                    if (userInfoData.getData().getHeadimgurl() != null && !TextUtils.isEmpty(userInfoData.getData().getHeadimgurl())) {
                        FrescoUtils.showProgressivePic(userInfoData.getData().getHeadimgurl(), simpleMuHomeHead);
                    }
                    textMyHomeHeadName.setText(userInfoData.getData().getNickname());
                    // The id is shown behind a fixed prefix, for example an id of 1024 shows
                    // "ID:1024", and is also saved for use elsewhere in the app.
                    textMyHomeHeadId.setText("ID:" + userInfoData.getData().getId());
                    BaseApplication.getSharedHelper().saveUserId(userInfoData.getData().getId());
                    // Exactly one of the two rows is visible: a non-empty VIP string shows the VIP
                    // row and hides the annual-fee row, and an empty or null one does the reverse.
                    if (!TextUtils.isEmpty(userInfoData.getData().getVip_str())) {
                        linearMyHomeAnnualVip.setVisibility(View.VISIBLE);
                        linearMyHomeAnnualFee.setVisibility(View.GONE);
                    } else {
                        linearMyHomeAnnualVip.setVisibility(View.GONE);
                        linearMyHomeAnnualFee.setVisibility(View.VISIBLE);
                    }

                    // The balance is followed by the currency word, so a balance of 50 shows
                    // "50书币".
                    textMyHomeMoneyNum.setText(userInfoData.getData().getMoney() + "书币");
                    String feedback_msg = userInfoData.getData().getFeedback_msg();
                    // A server feedback message replaces the default hint and is shown in blue;
                    // with none, the fixed grey hint is shown again, so an old message never
                    // stays.
                    if (!TextUtils.isEmpty(feedback_msg)) {
                        mFeedBackTips.setText(feedback_msg);
                        mFeedBackTips.setTextColor(Color.parseColor("#00A0E9"));
                    } else {
                        mFeedBackTips.setText("意见采纳可获得书币奖励");
                        mFeedBackTips.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    if (userInfoData.getCode() == 3) {
                        nologin(null);
                    }
                }
            }
        });
    }

    /**
     * 关于我们
     */
    private void aboutUs() {
        // A local map shadows the shared net_map, so this request always goes out with no
        // parameters and does not disturb the others.
        Map<String, String> net_map = new HashMap<>();
        RxRequestManager.getInstance().getAboutUs(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                Log.i("关于我们", response);
                // The view may be gone (views unbound) by now; the next view asks again.
                if (mCustomerServiceTextView == null) {
                    return;
                }
                AboutMsgData aboutMsgData = JSON.parseObject(response, AboutMsgData.class);
                // Both the code 1 and the message "ok" are required; any other reply shows the
                // server message as a toast and leaves the label unchanged.
                if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
                    AboutMsgData.DataBean data = aboutMsgData.getData();
                    mCustomerServiceTextView.setText("客服服务热线：" + data.getTel());
                    // The listener holds the parsed data, so the number dialed is the one from
                    // this reply, even if the label text changes later.
                    mCustomerServiceTextView.setOnClickListener(v -> {
                        new AlertView("联系客服", "拨打电话，联系客服", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (alertView, position) -> {
                            // Position 0 is the only entry in the others array, the confirm
                            // button; any other position does nothing.
                            if (position == 0) {
                                Util.callPhone(getActivity(), data.getTel());
                            }

                        }).setCancelable(true).setOnDismissListener(dialog -> Log.e("cancle", "取消")).show();

                    });
                } else {
                    ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
                }
            }
        });
    }


    @OnClick({R.id.linear_my_home_money, R.id.linear_my_home_fill_money, R.id.linear_my_home_annual_fee,
            R.id.linear_my_home_history, R.id.linear_my_home_down, R.id.linear_my_home_bind_phone, R.id.linear_my_home_consume,
            R.id.linear_my_sign_in_courtesy, R.id.linear_my_home_feedback, R.id.linear_my_home_share_code,
            R.id.linear_my_home_fill_share_code, R.id.linear_my_home_setting, R.id.linear_my_home_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_my_home_consume:
                startActivity(new Intent(getContext(), ConsumeHistoryActivity.class));
                break;
            case R.id.linear_my_home_money:
            // These three rows all switch MainActivity to the recharge tab instead of opening a
            // screen.
            case R.id.linear_my_home_fill_money:
            case R.id.linear_my_home_annual_fee:
                ((MainActivity) getActivity()).chooseRechargeTab();
                break;
            case R.id.linear_my_home_history:
                //切换到书架，并展示为切换历史
                ((MainActivity) getActivity()).chooseShelfTabHistory();
                break;
            case R.id.linear_my_home_down:
                startActivity(new Intent(getContext(), DownManagerCenterActivity.class));
                break;
            case R.id.linear_my_home_bind_phone:
                DialogUtils.switchTo(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.linear_my_sign_in_courtesy:
                // 签到&福利
                startActivity(new Intent(getActivity(), WelfareCenterActivity.class));
                break;
            case R.id.linear_my_home_feedback:
                DialogUtils.switchTo(getActivity(), CommintFeedBackActivity.class);
                break;
            case R.id.linear_my_home_share_code:
                // Clears the shared net_map, so the request goes out with no parameters.
                net_map.clear();
                RxRequestManager.getInstance().getShareInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("分享图片", response);
                        ShareInfoBean shareImageBean = JSON.parseObject(response, ShareInfoBean.class);
                        // Code 1 opens the share dialog built from the whole parsed reply; any
                        // other code shows the server message as a toast.
                        if (shareImageBean.getCode() == 1) {
                            GetDialog.getShareInfoDialog(getActivity(), shareImageBean).show();
                        } else {
                            ToastUtils.getInstance().showToast(shareImageBean.getMsg());
                        }
                    }
                });
                break;
            case R.id.linear_my_home_fill_share_code:
                startActivity(new Intent(getActivity(), FillShareCodeActivity.class));
                break;
            case R.id.linear_my_home_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            default:
                break;
        }

    }

    public void openWx() {
        // The package manager returns null when the named package is not installed or has no
        // launcher entry.
        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // 未安装微信时没有启动入口
        if (launchIntent != null) {
            // A fresh MAIN/LAUNCHER intent aimed at that component, with NEW_TASK, opens the app
            // as if from the home screen rather than inside this app's task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            startActivity(intent);
        }

    }

}
