/*
 * Header view for a SpringView container: getView builds the view and keeps its text view, and
 * onLimitDes switches that text to a message saying the previous chapter is loading. The other
 * drag and animation callbacks do nothing.
 */
package com.sc.karcher.banana_android.utils.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.sc.karcher.banana_android.R;

public class MySpringHeader extends BaseHeader {

   private TextView textView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, so the text view is looked up
        // within the whole parent.
        View view = inflater.inflate(R.layout.my_spring_header,viewGroup,true);
        textView = view.findViewById(R.id.text_spring_header);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dy) {

    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText("正在加载上一章，请稍后....");
    }

    @Override
    public void onStartAnim() {

    }

    @Override
    public void onFinishAnim() {

    }
}
