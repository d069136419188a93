// Stand-in for Android-AlertView (com.bigkoo.alertview), written from the app's calls: not the library.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Title, message and a row of buttons [cancel][destructive...][others...] in a dialog. A tap
 * reports its position, then closes; onDismiss follows every close.
 */
public class AlertView {

    public enum Style { Alert }

    private final AlertDialog dialog;
    private OnDismissListener onDismissListener;

    /**
     * style is ignored: each instance is a platform AlertDialog with one row of buttons, whereas
     * the library draws its own view and also offers an ActionSheet style.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        LinearLayout row = new LinearLayout(context);
        if (cancel != null) addButton(row, cancel, -1, onItemClickListener);
        int position = 0;
        for (String[] group : new String[][]{destructive, others}) {
            if (group == null) continue;
            for (String text : group) addButton(row, text, position++, onItemClickListener);
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(row).create();
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
    }

    private void addButton(LinearLayout row, String text, int position, OnItemClickListener listener) {
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            listener.onItemClick(this, position);
            dismiss();
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Whether back and a tap outside close it. */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
