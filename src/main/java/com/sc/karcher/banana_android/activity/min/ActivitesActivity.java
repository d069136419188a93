/*
 * Activity page that loads the user's balance and the current promotion, then offers a charge
 * button for it. initData shows the support ID and sends the inherited net_map to getActivity. On
 * reply code 1 it fills the user and activity views, stores the activity data and only then
 * attaches the charge listener. doCharge reuses net_map with just the activity id and passes the
 * raw payment reply to WeChatUtil.netWx.
 */
package com.sc.karcher.banana_android.activity.min;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.ActivitiesBean;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.WeChatUtil;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.Objects;

public class ActivitesActivity extends BaseActivity {

    @BindView(R.id.simple_mu_home_head)
    SimpleDraweeView mSimpleMuHomeHead;
    @BindView(R.id.tv_coins)
    TextView mTvCoins;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.charge_tv)
    TextView mChargeTv;
    @BindView(R.id.all_get_tv)
    TextView mAllGetTv;
    @BindView(R.id.time_text_view)
    TextView mTimeTextView;
    @BindView(R.id.tip_text_view)
    TextView mTipTextView;


    private TextView mConsultTextView;
    private TextView mIdTextView;
    /**
     * Written only when the activity request returns code 1, and read by doCharge for the activity
     * id.
     */
    private ActivitiesBean.DataBean mActivitiesInfo;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_activites;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mConsultTextView = findViewById(R.id.consult_text_view);
        mIdTextView = findViewById(R.id.id_text_view);
        BaseApplication.getSharedHelper();
        // Shows the stored user id after a fixed label so the user can quote it when contacting
        // support.
        mIdTextView.setText("咨询时提供ID:"+ ObtainSharedData.getUserId());

        RxRequestManager.getInstance().getActivity(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("活动信息",response);
                ActivitiesBean activityImageBean = JSON.parseObject(response,ActivitiesBean.class);

                // Only code 1 fills the screen; any other code shows the server's msg text and
                // leaves the charge button without a listener.
                if(activityImageBean.getCode()==1){
                    mActivitiesInfo = activityImageBean.getData();
                    ActivitiesBean.DataBean.UserBean user = mActivitiesInfo.getUser();
                    // The newline puts the balance above its "书币余额" caption inside the same
                    // TextView.
                    mTvCoins.setText(user.getMoney()+"\n书币余额");
                    mTvNickname.setText(user.getNickname());
                    mTvId.setText(user.getId());
                    ActivitiesBean.DataBean.ActivityBean activity = activityImageBean.getData().getActivity();
                    // Start and end times are joined with "~" exactly as the server sends them,
                    // with no date formatting.
                    mTimeTextView.setText(activity.getStart_time()+"~"+activity.getEnd_time());
                    mTipTextView.setText(activity.getName());
                    mAllGetTv.setText("共得"+activity.getCoin());
                    // The listener is attached only after mActivitiesInfo is set, so doCharge
                    // never runs while that field is still null.
                    mChargeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doCharge();
                        }
                    });
                }else {
                    ToastUtils.getInstance().showToast(activityImageBean.getMsg());
                }

            }
        });


        // The back arrow is wired here instead of through ButterKnife, and it simply closes the
        // screen.
        findViewById(R.id.back_image_view).setOnClickListener(v -> this.finish());
        GetDialog.contactService(this, mConsultTextView);
    }
    //做支付
    private void doCharge() {
        // Clearing the shared net_map first means the charge request carries only activity_id and
        // none of the keys left from earlier requests.
        net_map.clear();
        net_map.put("activity_id", mActivitiesInfo.getActivity().getId());
        RxRequestManager.getInstance().postActivityChargeDoCharge(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取支付信息",response);
                WxAParamsBean wxAParamsBean=JSON.parseObject(response,WxAParamsBean.class);
                // This guard only catches a reply that fastjson parses to null; a non-null bean is
                // not checked for a success code.
                if(wxAParamsBean==null){
                    DialogUtils.showToastShort(ActivitesActivity.this,"获取支付数据失败,请重试");
                    return;
                }
                // The raw response string is passed on rather than the parsed bean.
                WeChatUtil.netWx(response);
            }
        });


    }

    /**
     * Binding happens after super.onCreate, which is where the content view comes from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
