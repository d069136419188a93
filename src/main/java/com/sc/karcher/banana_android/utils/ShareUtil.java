/*
 * Shares a web link to WeChat through the app-wide API object. It builds a webpage object, wraps
 * it with title, description and thumbnail in a media message, and sends it as a request.
 */
package com.sc.karcher.banana_android.utils;

import android.graphics.Bitmap;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享。
 */
public class ShareUtil {

    /**
     * 分享网页链接，scene 0 为微信好友，1 为朋友圈
     */
    public static void shareLink(String url, String title, String desc, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Uses the API instance held by the Application.
        BaseApplication.getWXapi().sendReq(req);
    }
}
