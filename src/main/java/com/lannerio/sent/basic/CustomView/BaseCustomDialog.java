/*
 * Base class for custom popups built on AlertDialog. The constructor stores the activity, creates
 * the inflater, asks the subclass for its view through getContentView and then calls initView.
 * show() builds the dialog through the overridable myBuilder, puts the custom view on its window
 * and sizes the window to five sixths of the screen width. The field dialog stays null until
 * show() succeeds and is cleared by dismissDialog, so getIsShow and the two cancel setters do
 * nothing before a show.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

/**
 * 对话框的基类
 */
public abstract class BaseCustomDialog implements View.OnClickListener {
    /**
     * Null before show() and after dismissDialog; every method that uses it checks for null first.
     */
    protected AlertDialog dialog;
    protected Activity m_activity;
    protected View mCustomView;
    protected LayoutInflater inflater;
    protected Button btn1, btn2;//确定返回

    /**
     * Order matters: inflater is set before getContentView so the subclass can inflate with it,
     * and initView runs only after mCustomView holds that view. Per Java rules both hooks run
     * before the subclass's own field initializers, so subclass fields are still unset inside
     * them.
     */
    public BaseCustomDialog(Activity activty) {
        m_activity = activty;
        inflater = LayoutInflater.from(m_activity);
        mCustomView = getContentView();
        initView();
    }

    //获取布局
    protected abstract View getContentView();

    protected abstract void initView();

    //常见的显示方法
    public void show() {
        try {
            AlertDialog.Builder builder = myBuilder();
            // builder.show() creates and shows the dialog in one step, so its window already
            // exists for setContentView below.
            dialog = builder.show();
            // 获取Dialog
            DisplayMetrics dm = new DisplayMetrics();
            m_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mScreenWidth = dm.widthPixels;
            // The custom view is put on the window after builder.show(), so it replaces the
            // builder's default content. A view shown before still sits in the old window.
            if (mCustomView.getParent() != null) {
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            }
            dialog.getWindow().setContentView(mCustomView);
            // 调整dialog宽度
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Divides before multiplying, so a 1080 px wide screen gives 1080 / 6 = 180, then 180
            // * 5 = 900 px.
            params.width = mScreenWidth / 6 * 5;
            dialog.getWindow().setAttributes(params);
            // Clearing these two flags lets the dialog window take focus and input-method
            // connections, so edit fields in the custom view can raise the soft keyboard; the next
            // line asks for the keyboard to appear.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            // Applied after show, so setCanCancelTouchoutside can still change it while the dialog
            // is open.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }
    }

    //重新设置builder
    protected AlertDialog.Builder myBuilder() {
        // Subclasses override this to add a theme, title or buttons; show() calls show() on
        // whatever builder is returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
        builder.create();
        return builder;
    }

    /**
     * Setting dialog to null makes getIsShow return false and turns the setters into no-ops until
     * the next show().
     */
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
