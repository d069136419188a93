// Stand-in for TDialog (com.timmy.tdialog), written from the app's calls: not the library.
package com.timmy.tdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * Dialog showing a layout, set up through Builder: bindView once the view exists, clicks of the
 * given ids to onViewClick, width = screen width × aspect, window gravity.
 */
public class TDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private int layoutRes;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int[] ids = new int[0];
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(view);
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(v -> onViewClickListener.onViewClick(holder, v, this));
        }
        if (onBindViewListener != null) onBindViewListener.bindView(holder);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
    }

    /** Adds the dialog, allowing state loss (it may be shown from a network callback). */
    public void show() {
        // show() returns nothing in this stub, unlike the TDialog library, whose show() returns
        // the dialog.
        fragmentManager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public static class Builder {
        private final TDialog dialog;

        public Builder(FragmentManager fragmentManager) {
            this(fragmentManager, new TDialog());
        }

        protected Builder(FragmentManager fragmentManager, TDialog dialog) {
            this.dialog = dialog;
            dialog.fragmentManager = fragmentManager;
            dialog.setStyle(STYLE_NO_TITLE, 0);
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            dialog.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            dialog.ids = ids;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public TDialog create() {
            return dialog;
        }
    }
}
