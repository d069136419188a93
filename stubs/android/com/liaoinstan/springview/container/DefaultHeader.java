// Stand-in for SpringView (com.liaoinstan.springview), written from the app's calls: not the library.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Plain text pull-down header, built in code.
 */
public class DefaultHeader extends BaseHeader {
    /**
     * This header is a single centred TextView, while the library's header inflates a layout that
     * also has an arrow and a progress indicator.
     */
    private final TextView textView;
    private final String[] texts;

    public DefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    /** texts: idle, past the limit, busy. */
    DefaultHeader(Context context, String... texts) {
        this.texts = texts;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setText(texts[0]);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        viewGroup.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public void onPreDrag(View rootView) {
        textView.setText(texts[0]);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText(texts[upORdown ? 1 : 0]);
    }

    @Override
    public void onStartAnim() {
        textView.setText(texts[2]);
    }

    @Override
    public void onFinishAnim() {
        textView.setText(texts[0]);
    }
}
