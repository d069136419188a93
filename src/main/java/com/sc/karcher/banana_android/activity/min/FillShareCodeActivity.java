package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.view.GetDialog;

/**
 * 填写分享码
 */
public class FillShareCodeActivity extends BaseActivity {


    @BindView(R.id.linear_main_title_left)
    LinearLayout mLinearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView mTextMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView mTextMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout mLinearMainTitleRight;
    @BindView(R.id.commit)
    TextView mCommit;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fill_share_code;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate, because every bound view is required and binding
        // fails if the layout is not in place yet.
        ButterKnife.bind(this);

    }

    /**
     * Only R.id.commit is wired to this method, so the switch has a single case.
     */
    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // A tap on commit only opens the share-code failure dialog; nothing on this screen
                // is read or sent first.
                GetDialog.getFillShareCodeFailsDialog(this);
                break;
        }
    }
}
