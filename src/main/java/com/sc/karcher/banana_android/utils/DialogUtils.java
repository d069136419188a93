/*
 * Static helpers for UI feedback and navigation: a loading dialog, tab indicator spacing, long and
 * short toasts, and activity launches. switchTo sends every map value as a String extra and adds a
 * new-task flag for non-Activity contexts. The reading-page launcher picks the novel or comic
 * reader by type and passes the book id, chapter number and type.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;

import java.util.Map;

/**
 * 常用的对话框、Toast 和页面跳转。
 */
public class DialogUtils {

    /**
     * 加载中对话框（未显示）
     */
    public static Dialog createLoadingDialog(Activity activity) {
        // Uses the base library's dialog style and loading layout.
        Dialog dialog = new Dialog(activity, com.lannerio.sent.basic.R.style.BasedialogStyle);
        dialog.setContentView(com.lannerio.sent.basic.R.layout.loading_dialog_item_view);
        // Back presses and outside taps do not close it; the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 给每个 tab 加左右边距，让下划线指示器变窄（单位 dp）
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Takes the TabLayout's first child as the strip that holds one view per tab.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // Converts dp to pixels; for example, 10 dp at density 3.0 becomes 30 px, and the cast to
        // int drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip, so the margins
            // make each underline narrower.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void switchTo(Context context, Class<?> cls) {
        // Opens cls with no extras.
        switchTo(context, cls, null);
    }

    /**
     * 打开 cls，map 里的每个值以字符串 extra 传递（读取方都用 getStringExtra）
     */
    public static void switchTo(Context context, Class<?> cls, Map<String, Object> map) {
        Intent intent = new Intent(context, cls);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Values are sent through toString, so a number arrives as its text; a null value
                // is sent as a null String extra.
                intent.putExtra(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
        }
        // 非 Activity 的 Context（如 Application）需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开阅读页：type "1" 小说，其它为漫画
     */
    public static void switchToFictionOrComicContent(Context context, String type, String bookId, String number) {
        // Only the exact string "1" opens the novel reader; any other value, null included, opens
        // the comic reader.
        Intent intent = new Intent(context, "1".equals(type) ? FictionReadContentActivity.class : ComicReadContentActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
