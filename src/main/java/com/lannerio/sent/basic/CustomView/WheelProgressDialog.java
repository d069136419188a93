/*
 * Progress dialog built in code: a horizontal progress bar over a text line, with no title, and it
 * cannot be dismissed by the user. progress and message return the dialog, so calls can be
 * chained.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载进度对话框：一条进度条加一行文字，布局在代码里创建。
 */
public class WheelProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView messageView;

    public WheelProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels with the screen density.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 进度按万分比传入（BaserxManager 传 百分比*100）
        progressBar.setMax(10000);
        messageView = new TextView(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(messageView);
        setContentView(layout);
        // Back key and outside taps do not close it; the caller must dismiss it.
        setCancelable(false);
    }

    public WheelProgressDialog progress(int progress) {
        // With a max of 10000, a value of 5000 fills half the bar.
        progressBar.setProgress(progress);
        return this;
    }

    public WheelProgressDialog message(String message) {
        messageView.setText(message);
        return this;
    }
}
