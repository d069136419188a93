/*
 * Base DialogFragment for bottom sheets. onCreateView removes the title bar, sets the enter/exit
 * animation and returns the layout from createInflateContentView. Once the view exists,
 * onViewCreated passes it to init. onStart then pins the window to the bottom at full width with a
 * transparent background.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lannerio.sent.basic.R;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View m_rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it sits in onCreateView and
        // not later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.audioDialogAnim;//弹出动画
        m_rootview = createInflateContentView(inflater);
        return m_rootview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so rootView is the view from
        // createInflateContentView.
        init(view);
    }

    public abstract void init(View rootView);

    /**
     * 重新设置布局的位置、宽度和背景
     */
    public void setLayoutMargin() {
        // Only valid once getDialog() returns a dialog with a window, which holds from onStart on.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent background drops the default dialog frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() shows the dialog first; the window attributes are applied after that.
        setLayoutMargin();
    }

    public abstract View createInflateContentView(LayoutInflater inflater);
}
