/*
 * Second reset screen: it takes a key from the launching intent, asks for a new password twice,
 * and posts step 2 of the forgot-password request with that key and password. The
 * confirmation-field watcher enables next only while that field has text. Tapping next checks both
 * fields and their equality before sending. A reply with code 1 and message "ok" shows a toast and
 * closes the screen.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

public class RetrievePasswordSecondActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.edit_input_new_pwd)
    EditText editInputNewPwd;
    @BindView(R.id.linear_resigster_next)
    TextView linearResigsterNext;

    /**
     * Taken from the "edit_key" intent extra in initData; null when the intent carries no such
     * extra, and sent unchanged in step 2.
     */
    private String edit_key;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_retrieve_password_second;
    }

    @Override
    protected void initData() {
        // The title and the watcher below touch bound views, so binding comes first.
        ButterKnife.bind(this);
        textMainTitleCenter.setText("找回密码");

        edit_key = getIntent().getStringExtra("edit_key");

        editInputNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks read the confirmation field, so next follows only whether that field
                // is empty.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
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



    @OnClick({R.id.linear_main_title_left, R.id.linear_resigster_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_resigster_next:
                 // Checks stop at the first failure: password empty, confirmation empty, then the
                 // two passwords differing.
                 if (TextUtils.isEmpty(editInputPwd.getText().toString())) {
                    DialogUtils.showToast(this,"请输入密码");
                } else if (TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this,"请确认密码");
                } else if (!editInputPwd.getText().toString().equals(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this,"密码不正确，请重新输入");
                } else {
                    // Passes the key read at startup; the password sent is taken from the first
                    // field, which the check above has shown equals the confirmation.
                    forgetPwdSec(edit_key);
                 }
                break;

        }
    }


    private void forgetPwdSec(String edit_key) {
        // net_map is the inherited request map; clearing it first keeps earlier parameters out of
        // this call.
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
                // Only code 1 with message "ok" shows the toast and finishes; any other reply
                // keeps the user on this screen with no message.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(RetrievePasswordSecondActivity.this,"找回密码成功");
                    RetrievePasswordSecondActivity.this.finish();
                }

            }
        });
    }


}
