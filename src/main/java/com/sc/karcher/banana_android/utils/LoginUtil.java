/*
 * Checks login state and opens the login page.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 登录状态判断与跳转登录页。
 */
public class LoginUtil {

    /**
     * 本地有 token 即视为已登录
     */
    public static boolean isLogin() {
        // Only checks that a token is stored; the token is not validated with the server.
        return !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken());
    }

    public static void toLogin(Activity activity) {
        // Started from an Activity, so switchTo adds no new-task flag.
        DialogUtils.switchTo(activity, LoginActivity.class);
    }
}
