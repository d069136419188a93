/*
 * Runs the registration screen. When the screen initialises, OpenInstall install data is parsed
 * into mAppGData. Taps on the bound views go through onViewClicked, which validates the form and
 * then calls getCode or register. Both requests reuse the shared net_map and answer through
 * callbacks on RxRequestManager. A successful code request starts a TimeCount countdown that locks
 * the code button, and a successful registration stores the phone and user token before closing
 * the screen, while onDestroy cancels any countdown still running.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.AppGData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.RegisterData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CheckUtils;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.ExceptionUtil;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.Objects;

/**
 * desc   :注册页面
 */

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.relative_right_finish)
    RelativeLayout relativeRightFinish;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.edit_input_new_pwd)
    EditText editInputNewPwd;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.linear_get_code)
    LinearLayout linearGetCode;
    @BindView(R.id.linear_resigster_next)
    TextView linearResigsterNext;
    @BindView(R.id.look_pwd_first)
    ImageView mLookPwdFirst;
    @BindView(R.id.look_pwd_second)
    ImageView mLookPwdSecond;

    /**
     * Countdown for the code button; null until the first successful code request, and replaced by
     * a fresh timer on each later success.
     */
    private TimeCount time;
    /**
     * Install data from OpenInstall. It stays null until the callback in initData parses it, and
     * also when parsing fails; register then sends the text "null" for both referral fields.
     */
    private AppGData mAppGData;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_resigter;
    }

    @Override
    protected void initData() {
        // The callback is asynchronous and may run after the user has started typing, so register
        // reads mAppGData only at submit time.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.i("OpenInstall", "getInstall : installData = " + appData.toString());
                String channelCode = appData.getChannel();
                String bindData = appData.getData();
                try {
                    // A malformed data string is logged rather than thrown, leaving mAppGData
                    // unchanged.
                    mAppGData = JSON.parseObject(bindData, AppGData.class);
                } catch (Exception e) {
                    ExceptionUtil.logException(e);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler; the layout must already be
        // set here, and the view fields are null until this call.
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


    /**
     * One handler serves five views and dispatches on the tapped view's id.
     */
    @OnClick({R.id.relative_right_finish, R.id.linear_get_code, R.id.linear_resigster_next, R.id.look_pwd_first, R.id.look_pwd_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_right_finish://返回
                finish();
                break;
            case R.id.linear_get_code://获取验证码
                // An empty phone gets its own message before the format check, so
                // CheckUtils.isMobile only sees non-empty input.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToastShort(this, "请输入有效的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.linear_resigster_next://注册
                // Checks run in a fixed order and only the first failure is shown. For example, an
                // empty code with mismatched passwords shows the missing-code message, because the
                // equality test comes last.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入手机号码");
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入有效的手机号码");
                } else if (TextUtils.isEmpty(editInputPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请输入密码");
                } else if (TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请确认密码");
                } else if (TextUtils.isEmpty(editInputCode.getText().toString())) {
                    DialogUtils.showToast(this, "请输入验证码");
                } else if (!editInputPwd.getText().toString().equals(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "两次密码输入不正确，请重新确认密码");
                } else {
                    register();
                }
                break;
            case R.id.look_pwd_first:
                // The icon's selected state mirrors whether the password is shown, and each tap
                // flips both together; the second toggle works the same way for the confirmation
                // field.
                if (mLookPwdFirst.isSelected()) {
                    //设置EditText的显示方式为隐藏密码
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLookPwdFirst.setSelected(false);
                } else {
                    //设置EditText的显示方式为可见密码
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLookPwdFirst.setSelected(true);
                }
                break;
            case R.id.look_pwd_second:
                if (mLookPwdSecond.isSelected()) {
                    //设置EditText的显示方式为隐藏密码
                    editInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLookPwdSecond.setSelected(false);
                } else {
                    //设置EditText的显示方式为可见密码
                    editInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLookPwdSecond.setSelected(true);
                }

                break;
            default:
                break;
        }
    }

    private void register() {
        LoadingManager.getInstance().loadingDialogshow(this);
        // net_map is shared with getCode, so it is cleared first; otherwise the "type" entry from
        // a code request would travel with the registration.
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("password", editInputPwd.getText().toString());
        net_map.put("device_type", "1");

        // Defaults used when no install data arrived: the literal text "null" is sent, not an
        // absent key.
        String invitedCode = "null";
        String spreadId = "null";
        if (mAppGData != null) {
            // Concatenating with "" turns the values into strings; a getter returning null yields
            // "null" as well.
            invitedCode = mAppGData.getInvite_code() + "";
            spreadId = mAppGData.getSpread_id() + "";
            Log.i(TAG, "invitedCode :" + invitedCode);
            Log.i(TAG, "spreadId :" + spreadId);

        }
        net_map.put("invite_code", invitedCode);
        net_map.put("spread_id", spreadId);
        String registrationID = JPushInterface.getRegistrationID(this);
        // TextUtils.isEmpty covers both null and empty, and either is sent as "null" like the
        // referral fields.
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = "null";
        }
        net_map.put("jpush_reg_id", registrationID);
        net_map.put("code", editInputCode.getText().toString());
        // AbstractNetCallBack is an inner class of RxRequestManager, so it must be created through
        // an instance; Objects.requireNonNull throws NullPointerException at once if getInstance
        // returns null.
        RxRequestManager.getInstance().postUserdoRegister(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String strResponse) {
                DebugModel.eLog("账号注册", strResponse);
                RegisterData register = JSON.parseObject(strResponse, RegisterData.class);
                // A non-null data object marks success: the phone and returned token are stored
                // and the screen closes. Otherwise the server message is shown and the form stays
                // open for another try.
                if (register.getData() != null) {
                    BaseApplication.getSharedHelper().saveUserPhone(editInputPhone.getText().toString());
                    BaseApplication.getSharedHelper().saveUsertoken(register.getData().getUsertoken());
                    DialogUtils.showToast(RegisterActivity.this, "账号注册成功啦!");
                    RegisterActivity.this.finish();
                } else {
                    ToastUtils.getInstance().showToast("注册失败 " + register.getMsg());
                }
            }
        });
    }

    private void getCode() {
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("type", "1");
        RxRequestManager.getInstance().postComSendMsg(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String strResponse) {
                DebugModel.eLog("获取验证码", strResponse);
                GeneralPurposeData verificationcode = JSON.parseObject(strResponse, GeneralPurposeData.class);
                // The countdown starts only when code is 1 and the message is exactly "ok"; any
                // other reply shows nothing and leaves the button usable.
                if (verificationcode.getCode() == 1 && verificationcode.getMsg().equals("ok")) {
                    // A total of 60000 ms with a tick every 1000 ms gives a 60-second wait before
                    // another code can be requested.
                    time = new TimeCount(60000, 1000);
                    time.start();
                    DialogUtils.showToast(RegisterActivity.this, "获取验证码成功,请注意查收验证码");
                }

            }
        });

    }

    /**
     * 定时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Both times are in milliseconds and go straight to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button after the full wait and relabels it for resending.
            textCode.setText("重新发送");
            linearGetCode.setClickable(true);

        }

        /**
         * Ends the wait early with a label chosen by the caller, re-enabling the button before
         * cancelling the timer.
         */
        public void stopTime(String value) {
            textCode.setText(value);
            linearGetCode.setClickable(true);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling on every tick keeps the button blocked for the whole countdown; it stays
            // clickable until the first tick runs.
            linearGetCode.setClickable(false);
            // Integer division truncates, so with 59400 ms left the label reads 59秒.
            textCode.setText(millisUntilFinished / 1000 + "秒");


        }
    }
}
