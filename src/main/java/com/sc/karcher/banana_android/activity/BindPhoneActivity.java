/*
 * Changes the account's phone number in two steps. First, a valid number requests an SMS code and
 * starts a 60-second countdown on the get-code button. Then the entered number and code are
 * submitted to the change-phone endpoint. Both requests clear and refill the shared net_map, show
 * a loading dialog and parse the reply as GeneralPurposeData. A success toast appears only for
 * code 1 with msg "ok". The countdown runs in the inner TimeCount, which owns the get-code label
 * and clickability while it runs. The activity keeps the latest TimeCount so onDestroy can stop
 * it.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CheckUtils;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

public class BindPhoneActivity extends BaseActivity {


    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.edit_bind_phone_input)
    EditText editBindPhoneInput;
    @BindView(R.id.edit_bind_code_input)
    EditText editBindCodeInput;
    @BindView(R.id.text_get_code)
    TextView textGetCode;
    @BindView(R.id.linear_get_code)
    LinearLayout linearGetCode;
    @BindView(R.id.btn_login_bottom)
    TextView btnLoginBottom;
    /**
     * Holds the most recently started countdown. Each accepted code request replaces it with a new
     * one.
     */
    private TimeCount time;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        textMainTitleCenter.setText("修改手机");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A running countdown would otherwise tick on into the views that unbinding clears.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.linear_main_title_left, R.id.linear_get_code, R.id.btn_login_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_get_code:
                // The phone number is checked in order. An empty number toasts a string resource;
                // a number CheckUtils.isMobile rejects toasts a short message. Only a passing
                // number starts the countdown and sends the request.
                if (TextUtils.isEmpty(editBindPhoneInput.getText().toString())) {
                    DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
                } else if (!CheckUtils.isMobile(editBindPhoneInput.getText().toString())) {
                    DialogUtils.showToastShort(this, "请输入有效的手机号码");
                } else {
                    // Sixty seconds in one-second ticks. The countdown starts before the code
                    // request is sent and keeps running whatever that request returns.
                    time = new TimeCount(60000, 1000);
                    time.start();
                    getCode();
                }
                break;
            case R.id.btn_login_bottom:
                // Only the code field is checked before submitting. The phone field is sent as it
                // currently reads, without being validated again.
                if (TextUtils.isEmpty(editBindCodeInput.getText().toString())) {
                    DialogUtils.showToastShort(this, "请输入验证码");
                } else {
                    changePhone();

                }
                break;
        }
    }

    private void changePhone() {
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        // The number submitted is read again from the input at submit time, so edits made after
        // requesting the code are what get sent.
        net_map.put("phone", editBindPhoneInput.getText().toString());
        net_map.put("code", editBindCodeInput.getText().toString());

        RxRequestManager.getInstance().postUserUserChangePhone(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("修改手机号码", response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                // Success requires code 1 and msg exactly "ok". Only then are the toast and the
                // success dialog shown; the dialog's back button finishes the activity.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(BindPhoneActivity.this, "手机号码修改成功");
                    GetDialog.getBindPhoneSuccessDialog(BindPhoneActivity.this, editBindPhoneInput.getText().toString());
                }
            }
        });
    }

    private void getCode() {
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("phone", editBindPhoneInput.getText().toString());
        // type is sent as the fixed value "1" with the phone number.
        net_map.put("type", "1");

        RxRequestManager.getInstance().postComSendMsg(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取验证码", response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                // Success needs code 1 and msg exactly "ok". Any other reply shows nothing from
                // this handler.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(BindPhoneActivity.this, "获取验证码成功,请注意查收验证码");
                }
            }
        });
    }

    /**
     * An inner class, so its callbacks can reach the activity's get-code label and container
     * directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            textGetCode.setText("重新发送");
            linearGetCode.setClickable(true);

        }

        /**
         * Ends the countdown early with a caller-chosen label and re-enables the button before
         * cancelling.
         */
        public void stopTime(String content) {
            textGetCode.setText(content);
            linearGetCode.setClickable(true);
            this.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button unclickable and shows whole seconds left, truncated. For
            // example, 45500 ms remaining shows "45秒".
            linearGetCode.setClickable(false);
            textGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
