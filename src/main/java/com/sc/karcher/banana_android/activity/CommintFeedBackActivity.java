/*
 * Feedback screen where the user types a message and an optional phone number, sees a counter of
 * how many characters the message holds, and taps submit to post both to the server through the
 * shared request manager. Clicks arrive in one handler that switches on the view id. The request
 * parameters go through the net_map inherited from the base activity, which is cleared before each
 * submit. A reply with code 1 and message "ok" opens a success dialog, code 3 goes to the base
 * activity's nologin, and any other reply changes nothing on screen.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class CommintFeedBackActivity extends BaseActivity {
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.edit_feed_back_message)
    EditText editFeedBackMessage;
    @BindView(R.id.edit_feed_phone)
    EditText editFeedPhone;
    @BindView(R.id.text_feed_back_edit)
    TextView textFeedBackEdit;
    @BindView(R.id.text_num_tip_text_view)
    TextView mTextNumTipTextView; //字符数

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_commint_feed_back;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        textMainTitleCenter.setText("意见反馈");
        editFeedBackMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewritten after every edit with the current length over a fixed 100, so 12
                // characters gives "12/100". The limit itself is not checked in this code.
                mTextNumTipTextView.setText(s.length() + "/100");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_main_title_left, R.id.text_feed_back_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.text_feed_back_edit:
                // Only an empty string is refused, so a message made only of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(editFeedBackMessage.getText().toString())) {
                    DialogUtils.showToast(this, "请输入您的意见建议");
                } else {
                    // Cleared first because the map is shared with the base activity and may still
                    // hold keys from an earlier request.
                    net_map.clear();
                    net_map.put("content", editFeedBackMessage.getText().toString());
                    // The phone key is added only when something was typed, so the server gets no
                    // empty phone value.
                    if (!TextUtils.isEmpty(editFeedPhone.getText().toString())) {
                        net_map.put("phone", editFeedPhone.getText().toString());
                    }
                    LoadingManager.getInstance().loadingDialogshow(this);
                    // The callback is an inner class of the request manager, so it needs the
                    // manager instance as its enclosing object. requireNonNull throws at once if
                    // getInstance returned null.
                    RxRequestManager.getInstance().postUserDoFeedback(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                        @Override
                        public void onSuccessResponse(String response) {
                            DebugModel.eLog("提交建议", response);
                            GeneralPurposeData responseData = JSON.parseObject(response, GeneralPurposeData.class);
                            if (responseData.getCode() == 1 && responseData.getMsg().equals("ok")) {
                                GetDialog.getFeedBackSuccessDialog(CommintFeedBackActivity.this);
                            } else if (responseData.getCode() == 3) {
                                nologin(null);
                            }
                        }
                    });
                }
                break;
        }
    }
}
