package com.sc.karcher.banana_android.view.webviewjs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for in-app pages: JavaScript on, and links open inside the view rather than in a browser.
 */
public class BridgeWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // 有 WebViewClient 时页面内跳转留在本控件里
        setWebViewClient(new WebViewClient());
    }
}
