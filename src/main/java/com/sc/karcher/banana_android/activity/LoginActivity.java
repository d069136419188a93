/*
 * Logs a user in by phone and password, then records the user id. The login button checks the two
 * fields in order. login posts them and, when the reply has data, saves the token and phone.
 * saveUserId then fetches the profile to save the id before the page closes. The register and
 * forgot-password links each open their own page.
 */
package com.sc.karcher.banana_android.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.RegisterData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CheckUtils;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

/**
 * 登录页：手机号+密码登录，也是注册和找回密码的入口
 */
public class LoginActivity extends BaseActivity {

    /**
     * Looked up with findViewById in initData rather than bound, so they stay null until initData
     * runs.
     */
    private EditText editLoginPhone;
    private EditText editLoginPwd;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "登录";
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        editLoginPhone = findViewById(R.id.edit_login_phone);
        editLoginPwd = findViewById(R.id.edit_login_pwd);
        findViewById(R.id.linear_main_title_left).setOnClickListener(v -> finish());
        // Checks stop at the first failure. An empty phone shows phone_is_null_re, a phone that
        // CheckUtils.isMobile rejects shows the invalid-number toast, and an empty password shows
        // the password toast; login is called only when all three pass. A password of spaces
        // counts as non-empty.
        findViewById(R.id.text_login).setOnClickListener(v -> {
            if (TextUtils.isEmpty(editLoginPhone.getText().toString())) {
                DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
            } else if (!CheckUtils.isMobile(editLoginPhone.getText().toString())) {
                DialogUtils.showToast(this, "请输入有效的手机号码");
            } else if (TextUtils.isEmpty(editLoginPwd.getText().toString())) {
                DialogUtils.showToast(this, "请输入密码");
            } else {
                login();
            }
        });
        findViewById(R.id.text_login_register).setOnClickListener(v -> DialogUtils.switchTo(this, RegisterActivity.class));
        findViewById(R.id.text_login_forget_pwd).setOnClickListener(v -> DialogUtils.switchTo(this, RetrievePasswordActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 注册成功后已存了 token，回到这里就不用再登录
        if (!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            finish();
        }
    }

    private void login() {
        LoadingManager.getInstance().loadingDialogshow(this);
        // The phone is captured before the request, so the value saved on success is the one sent
        // even if the field is edited meanwhile.
        final String phone = editLoginPhone.getText().toString();
        // Cleared so no keys left by earlier requests are sent with the credentials.
        net_map.clear();
        net_map.put("phone", phone);
        net_map.put("password", editLoginPwd.getText().toString());
        RxRequestManager.getInstance().postUserDoLogin(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("登录", response);
                // 失败(code 2)时消息已由请求层提示，不会回到这里
                RegisterData login = JSON.parseObject(response, RegisterData.class);
                // Token and phone are saved before saveUserId starts; with no data nothing is
                // saved and the page stays open.
                if (login.getData() != null) {
                    BaseApplication.getSharedHelper().saveUsertoken(login.getData().getUsertoken());
                    BaseApplication.getSharedHelper().saveUserPhone(phone);
                    DialogUtils.showToast(LoginActivity.this, "登录成功");
                    saveUserId();
                }
            }
        });
    }

    /**
     * 登录只返回 usertoken，用户 id 取自用户信息；取完（成功与否）关闭登录页
     */
    private void saveUserId() {
        // Cleared so the phone and password from login are not sent again with the profile
        // request.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                UserInfoData userInfoData = JSON.parseObject(response, UserInfoData.class);
                if (userInfoData.getData() != null) {
                    // The id is saved only when data is present; otherwise the token from login
                    // stays saved without an id.
                    BaseApplication.getSharedHelper().saveUserId(userInfoData.getData().getId());
                }
            }

            @Override
            public void onFinallyMethod() {
                finish();
            }
        });
    }
}
