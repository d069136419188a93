/*
 * Collects a share code from the text field and posts it as invite_code when commit is tapped. The
 * reply selects one of three outcomes: the success dialog, the nologin path, or the failure
 * dialog. The layout id comes from getContentViewResId, and views are bound in onCreate so the
 * click handler can read the input field.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.view.GetDialog;

import java.util.HashMap;
import java.util.Map;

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
    @BindView(R.id.edit_share_code)
    EditText mEditShareCode;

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
        ButterKnife.bind(this);

    }

    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The code is sent exactly as typed, with no trimming or empty check, so an empty
                // field posts an empty invite_code.
                Map<String, String> net_map = new HashMap<>();
                net_map.put("invite_code", mEditShareCode.getText().toString());
                RxRequestManager.getInstance().postUserDoFillShareCode(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                    // only code 1 and 3 come back here; any other answer ends in onFinallyMethod alone
                    boolean answered;

                    @Override
                    public void onSuccessResponse(String response) {
                        // The flag is set first so that onFinallyMethod, which reads it, shows the
                        // failure dialog only when no response got this far.
                        answered = true;
                        // Only code 1 counts as success; any other parsed code goes to
                        // nologin(null) instead of the failure dialog.
                        if (JSON.parseObject(response, GeneralPurposeData.class).getCode() == 1) {
                            GetDialog.getFillShareCodeSuccessDialog(FillShareCodeActivity.this);
                        } else {
                            nologin(null);
                        }
                    }

                    @Override
                    public void onFinallyMethod() {
                        if (!answered) {
                            GetDialog.getFillShareCodeFailsDialog(FillShareCodeActivity.this);
                        }
                    }
                });
                break;
        }
    }
}
