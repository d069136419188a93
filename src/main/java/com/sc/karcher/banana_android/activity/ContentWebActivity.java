/*
 * Displays a web page in a BridgeWebView under a caption, both taken from the intent that started
 * it; the back area closes it.
 */
package com.sc.karcher.banana_android.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.view.webviewjs.BridgeWebView;

/**
 * 网页内容页（用户协议、隐私政策）：extra "title" 为标题，"web_url" 为要打开的地址
 */
public class ContentWebActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.details_web_view)
    BridgeWebView detailsWebView;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_content_web;
    }

    @Override
    protected void initData() {
        // A missing title extra gives null, which TextView shows as empty text.
        textMainTitleCenter.setText(getIntent().getStringExtra("title"));
        // The page loads once, when initData runs; nothing here reloads it or handles navigation
        // inside the view.
        detailsWebView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        finish();
    }
}
