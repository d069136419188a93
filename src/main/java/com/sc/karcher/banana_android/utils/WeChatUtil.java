/*
 * Turns the server's JSON payment reply into a WeChat PayReq and sends it through the
 * application's shared WeChat API. The fields come from the reply's data.pay_msg object, except
 * the package value, which is a fixed string.
 */
package com.sc.karcher.banana_android.utils;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付。
 */
public class WeChatUtil {

    /**
     * 用服务器返回的支付参数（data.pay_msg）调起微信支付
     */
    public static void netWx(String params) {
        WxAParamsBean.DataBean.PayMsgBean params_data = JSON.parseObject(params, WxAParamsBean.class).getData().getPay_msg();
        PayReq request = new PayReq();
        request.appId = params_data.getAppid();
        request.partnerId = params_data.getPartnerid();
        request.prepayId = params_data.getPrepayid();
        request.packageValue = "Sign=WXPay";// 固定
        request.nonceStr = params_data.getNoncestr();
        // PayReq takes the timestamp as a string, so the number is joined with an empty string to
        // convert it.
        request.timeStamp = params_data.getTimestamp() + "";
        request.sign = params_data.getSign();
        BaseApplication.getWXapi().sendReq(request);
    }
}
