package com.sc.karcher.banana_android.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannerio.sent.basic.CustomView.BaseDialogFragment;
import com.sc.karcher.banana_android.R;

/**
 * Two-button confirm dialog (取消/确定) showing one line of content; the caller's AhintcommenClickMethod
 * handles the buttons and sets the content in onResumeTodo.
 */
public class CommenDialogFragment extends BaseDialogFragment {
    private TextView mContent;
    private AhintcommenClickMethod mClickMethod;

    public void setAbOnclickLisetener(AhintcommenClickMethod clickMethod) {
        this.mClickMethod = clickMethod;
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    @Override
    public View createInflateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_commen_fragment, null);
    }

    @Override
    public void init(View rootView) {
        mContent = rootView.findViewById(R.id.dialog_commen_content);
        rootView.findViewById(R.id.dialog_commen_cancel).setOnClickListener(v -> mClickMethod.onClickNegative());
        rootView.findViewById(R.id.dialog_commen_confirm).setOnClickListener(v -> mClickMethod.onClickPositive());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 视图已建好，调用方在这里设置内容
        mClickMethod.onResumeTodo(this);
    }

    /**
     * Button callbacks; both buttons close the dialog unless overridden without calling super.
     */
    public class AhintcommenClickMethod {
        public void onClickNegative() {
            dismiss();
        }

        public void onClickPositive() {
            dismiss();
        }

        public void onResumeTodo(CommenDialogFragment dialogFragment) {
        }
    }
}
