/*
 * Shows a loading popup with a fixed layout and the BasedialogStyle theme. Unlike
 * BaseCustomDialog, it is concrete and inflates a fresh view on every show() rather than in the
 * constructor, and it does not resize the window. dialog is null until show() succeeds, and
 * dismissDialog clears it again.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.lannerio.sent.basic.R;

public class LoadingDialogdefine {
    protected AlertDialog dialog;
    protected Activity m_activity;
    protected View CustomView;
    protected LayoutInflater inflater;
    protected Button btn1,btn2;//确定返回
    /**
     * Only stores the activity and inflater; no view or dialog exists until show().
     */
    public LoadingDialogdefine(Activity activty) {
        m_activity = activty;
        inflater = LayoutInflater.from(m_activity);
    }


    protected View getContentView() {
        // Inflating with a null parent gives a new view with no parent each call, so it can go
        // straight onto the new window.
        CustomView = inflater.inflate(R.layout.loading_dialog_item_view,null);
        return CustomView;
    }
    //常见的显示方法
    public void show() {


        try {
            // A new view per show means a second show() never reuses a view still attached to an
            // earlier window.
            CustomView = getContentView();
            AlertDialog.Builder builder = myBuilder();
            dialog = builder.show();
            // 获取Dialog
            DisplayMetrics dm = new DisplayMetrics();
            m_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setContentView(CustomView);

            // Lets the loading window take focus and input-method connections; the next line asks
            // for the soft keyboard when it gains focus.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }

    //重新设置builder
    protected AlertDialog.Builder myBuilder() {
        // BasedialogStyle is applied as the dialog theme for every dialog this builder makes.
        AlertDialog.Builder builder = new AlertDialog.Builder(m_activity,R.style.BasedialogStyle);
        builder.create();
        return builder;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    //判断是否正在显示
    public boolean getIsShow() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    public void setCanCancel(boolean flag) {
        if (dialog != null) {
            dialog.setCancelable(flag);
        }
    }
    public void setCanCancelTouchoutside(boolean flag) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(flag);
        }
    }
}
