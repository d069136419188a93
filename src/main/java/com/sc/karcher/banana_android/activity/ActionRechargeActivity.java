/*
 * Shows one recharge promotion and starts its payment. initData requests the promotion, fills the
 * image, amount, reward and date range, and stores its id in mActivityId. The recharge button does
 * nothing until that id is set. After that, doCharge sends the id and hands the reply to
 * WeChatUtil for WeChat payment. A reply without data but with code 3 sends the user to login
 * through nologin.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.ActivitiesBean;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.utils.WeChatUtil;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

/**
 * 充值活动页：活动图、充值金额、赠送书币和活动时间，立即充值（微信支付）或去书屋看书
 */
public class ActionRechargeActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.simple_action_bg)
    SimpleDraweeView simpleActionBg;
    @BindView(R.id.text_action_money)
    TextView textActionMoney;
    @BindView(R.id.text_action_money_reward)
    TextView textActionMoneyReward;
    @BindView(R.id.text_action_money_date)
    TextView textActionMoneyDate;
    @BindView(R.id.btn_action_money_instant_recharge)
    Button btnActionMoneyInstantRecharge;
    @BindView(R.id.text_action_money_goto_book)
    TextView textActionMoneyGotoBook;

    /**
     * 活动信息取到后才有，立即充值要用
     */
    private String mActivityId;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_action_recharge;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("充值活动");
        RxRequestManager.getInstance().getActivityGetInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("活动信息", response);
                ActivitiesBean actionRechargeData = JSON.parseObject(response, ActivitiesBean.class);
                // Only a reply with data fills the page. For one without data, only code 3 is
                // acted on; any other code leaves the views empty and mActivityId null, so the
                // recharge button does nothing.
                if (actionRechargeData.getData() != null) {
                    ActivitiesBean.DataBean.ActivityBean activity = actionRechargeData.getData().getActivity();
                    mActivityId = activity.getId();
                    FrescoUtils.showProgressivePic(activity.getImg(), simpleActionBg);
                    // Values are inserted as received: money 30 and coin 3000 give 充值30元 and
                    // 得3000书币, and the dates show as start~end.
                    textActionMoney.setText("充值" + activity.getMoney() + "元");
                    textActionMoneyReward.setText("得" + activity.getCoin() + "书币");
                    textActionMoneyDate.setText(activity.getStart_time() + "~" + activity.getEnd_time());
                } else if (actionRechargeData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }

    @OnClick({R.id.linear_main_title_left, R.id.btn_action_money_instant_recharge, R.id.text_action_money_goto_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.btn_action_money_instant_recharge:
                // Ignores taps made before the info request has returned, or after it returned no
                // data.
                if (mActivityId != null) {
                    doCharge();
                }
                break;
            case R.id.text_action_money_goto_book:
                // MainActivity 按 tabIndex 切到书屋
                Intent intent = new Intent(this, MainActivity.class);
                // The tab index goes in as the String "1", not an int, so it has to be read back
                // as a string extra.
                intent.putExtra("tabIndex", "1");
                startActivity(intent);
                break;
        }
    }

    private void doCharge() {
        // Cleared first so only activity_id is sent, whatever earlier requests left in the shared
        // map.
        net_map.clear();
        net_map.put("activity_id", mActivityId);
        LoadingManager.getInstance().loadingDialogshow(this);
        RxRequestManager.getInstance().postChargeDoActivity(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取支付信息", response);
                // code 3 时没有 data
                if (JSON.parseObject(response, WxAParamsBean.class).getData() == null) {
                    nologin(null);
                    return;
                }
                // The whole raw response string is passed on, not the parsed bean; the parse above
                // only checks that data is present.
                WeChatUtil.netWx(response);
            }
        });
    }
}
