/*
 * Lets a user reset a forgotten password with a phone number, an SMS verification code and a new
 * password typed twice. Tapping the get-code area checks the phone number, starts a 60-second
 * TimeCount that keeps the area unclickable and shows the seconds left, then posts a send-message
 * request. Tapping next checks every field and posts step 1 of the forgot-password request. Each
 * request clears and refills the inherited net_map just before use, so the map holds only the
 * current call's parameters. The two eye icons use their selected state to remember whether each
 * password field shows plain text.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lannerio.sent.basic.utils.ToastUtils;

public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.linear_get_code)
    LinearLayout linearGetCode;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.text_code)
    TextView textCode;
    /**
     * Next button; the phone watcher below enables or disables it and swaps its background, so
     * until the phone field first changes its state comes from the layout.
     */
    @BindView(R.id.linear_resigster_next)
    TextView linearResigsterNext;
    @BindView(R.id.ic_title_home)
    ImageView mIcTitleHome;
    @BindView(R.id.text_main_title_right)
    TextView mTextMainTitleRight;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.look_pwd_first)
    ImageView mLookPwdFirst;
    @BindView(R.id.edit_input_new_pwd)
    EditText editInputNewPwd;
    @BindView(R.id.look_pwd_second)
    ImageView mLookPwdSecond;
    /**
     * Null until the first valid get-code tap; onDestroy checks for that before cancelling.
     */
    private TimeCount time;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initData() {
        // The title text and the watcher below both reach bound views, so binding has to happen
        // first.
        ButterKnife.bind(this);
        textMainTitleCenter.setText("找回密码");

        editInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks read the phone field's text, so next is enabled exactly while the
                // phone field is non-empty, and clearing it disables the button again.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    linearResigsterNext.setBackgroundResource(R.drawable.btn_resigster_bottom);
                    linearResigsterNext.setEnabled(true);
                }else{
                    linearResigsterNext.setBackgroundResource(R.drawable.btn_login_bottom);
                    linearResigsterNext.setEnabled(false);
                }
            }
        });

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



    @OnClick({R.id.linear_main_title_left, R.id.linear_get_code, R.id.linear_resigster_next, R.id.look_pwd_first, R.id.look_pwd_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_get_code: // 获取验证码
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this,getString(R.string.phone_is_null_re));
                }
                // Validation runs empty check first, then CheckUtils.isMobile; only a number
                // passing both reaches the countdown and the request.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this,"请输入手机号码");
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this,"请输入有效的手机号码");
                } else {
                    // 60000 ms total with a 1000 ms interval gives about sixty onTick calls, each
                    // relabelling textCode; the field is replaced on every accepted tap.
                    time = new TimeCount(60000, 1000);
                    // The countdown starts before the request is sent, so it runs whether or not
                    // the send-message call succeeds.
                    time.start();
                    // 请求接口发送验证码
                    getCode();
                }
                break;
            case R.id.linear_resigster_next:
                // Checks run in order and stop at the first failure: phone empty, phone format,
                // code, password, confirmation, then whether the two passwords are equal.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this,"请输入手机号码");
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this,"请输入有效的手机号码");
                } else if (TextUtils.isEmpty(editInputCode.getText().toString())) {
                    DialogUtils.showToast(this,"请输入验证码");
                } else if (TextUtils.isEmpty(editInputPwd.getText().toString())) {
                    DialogUtils.showToast(this,"请输入密码");
                } else if (TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this,"请确认密码");
                } else if (!editInputPwd.getText().toString().equals(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this,"密码不正确，请重新输入");
                } else {
                    // Reached only when every check passes, so the request always carries a
                    // non-empty phone, a code and a matching password pair.
                    forgetPwdFirst();
                }
                break;

            case R.id.look_pwd_first : // 查看密码
                // Selected means the text is currently visible: tapping then switches back to the
                // masked password variation and clears the flag, otherwise it shows plain text and
                // sets the flag.
                if (mLookPwdFirst.isSelected()) {
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLookPwdFirst.setSelected(false);
                } else {
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLookPwdFirst.setSelected(true);
                }
                break;
            // Same toggle as above, applied to the confirmation field and its own icon's selected
            // state.
            case R.id.look_pwd_second : // 查看第二次密码
                if (mLookPwdSecond.isSelected()) {
                    editInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLookPwdSecond.setSelected(false);
                } else {
                    editInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLookPwdSecond.setSelected(true);
                }
                break;
        }
    }




    /**
     * Inner class, so its callbacks can reach the activity's textCode and linearGetCode views
     * directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            textCode.setText("重新发送");
            linearGetCode.setClickable(true);
        }

        /**
         * Ends the countdown early and restores the get-code area with the caller's label instead
         * of the finish label.
         */
        public void stopTime(String content) {
            textCode.setText(content);
            linearGetCode.setClickable(true);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Re-applied on each tick so the area stays unclickable for the whole countdown;
            // onFinish or stopTime makes it clickable again.
            linearGetCode.setClickable(false);
            // Integer division truncates, so 45300 ms left shows as 45 followed by the seconds
            // suffix.
            textCode.setText((millisUntilFinished / 1000) + "秒");
        }
    }


    /**
     * Posts step 2 of the forgot-password request with the given key and the password field; on
     * success it shows the same dialog as step 1.
     */
    private void forgetPwdSec(String edit_key) {
        net_map.clear();
        net_map.put("step","2");
        net_map.put("edit_key",edit_key);
        net_map.put("password",editInputPwd.getText().toString());
        LoadingManager.getInstance().loadingDialogshow(this);
        RxRequestManager.getInstance().postUserDoForgetpwd(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("忘记密码",response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response,GeneralPurposeData.class);
                // Success needs both code 1 and message "ok"; any other reply leaves the screen as
                // it is, with no toast.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    GetDialog.getBackPwdSuccessDialog(RetrievePasswordActivity.this);
                }

            }
        });
    }


    // 获取验证码
    private void getCode() {
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("phone",editInputPhone.getText().toString());
        net_map.put("type","2");
        RxRequestManager.getInstance().postComSendMsg(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取验证码",response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response,GeneralPurposeData.class);
                // Only a code-1, "ok" reply shows the confirmation toast; other replies are only
                // logged.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(RetrievePasswordActivity.this,"获取验证码成功,请注意查收验证码");
                }
            }
        });
    }




    /**
     * 忘记密码
     */
    public void forgetPwdFirst() {
        // Step 1 sends phone, code and password together in one call.
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("step","1");
        net_map.put("phone",editInputPhone.getText().toString());
        net_map.put("code",editInputCode.getText().toString());
        net_map.put("password",editInputPwd.getText().toString());
        RxRequestManager.getInstance().postUserDoForgetpwd(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("忘记密码返回",response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response,GeneralPurposeData.class);
                // Success is code 1 with message "ok"; otherwise the server's message is shown so
                // the user sees why the reset failed.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    GetDialog.getBackPwdSuccessDialog(RetrievePasswordActivity.this);
                }else{
                    ToastUtils.getInstance().showToast(generalPurposeData.getMsg());
                }

            }
        });
    }
}
