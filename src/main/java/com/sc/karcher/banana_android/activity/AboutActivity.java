package com.sc.karcher.banana_android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.AboutMsgData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.ClipboardUtil;
import com.sc.karcher.banana_android.utils.DeviceUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_url)
    TextView mTvUrl;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_phone)
    TextView tvphone;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("关于我们");
        // The label is "版本：" followed by the versionName that DeviceUtils reports for this
        // package.
        tvVersion.setText("版本：" + DeviceUtils.getVersionName(this));

        // net_map is a map shared from the base activity. It is cleared so that parameters left by
        // an earlier request are not sent with getAboutUs, which here goes out with no parameters.
        net_map.clear();
        RxRequestManager.getInstance().getAboutUs(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                Log.i("关于我们",response);
                AboutMsgData aboutMsgData = JSON.parseObject(response, AboutMsgData.class);
                // Success needs both code 1 and msg exactly "ok". Any other combination leaves the
                // views unchanged and only toasts the server's msg.
                if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
                    AboutMsgData.DataBean data = aboutMsgData.getData();
                    Glide.with(AboutActivity.this)
                            .load(data.getLogo())
                            .into(ivLogo);
                    Log.i("地址",data.getUrl());
                    // Both labels are built around the server-supplied name. For a name "X", the
                    // rating row reads "给X打分" and the agreement row reads "X软件许可及用户服务协议".
                    mTvAgreement.setText(data.getName()+"软件许可及用户服务协议");
                    mTvMark.setText("给"+data.getName()+"打分");
                    tvphone.setText(data.getTel());
                    mTvEmail.setText(data.getEmail());

                    // The long-press copy listener is attached only after a successful response.
                    // It copies the email captured from this response, not whatever text the view
                    // holds later.
                    mTvEmail.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardUtil.copy(data.getEmail());
                            return true;
                        }
                    });

                    String url="版权归示例公司所有"+"\n"+data.getUrl();
                    mTvUrl.setText(url);
                } else {
                    ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.linear_main_title_left, R.id.rl_phone, R.id.rl_pinfen,R.id.rl_agrement, R.id.rl_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.rl_phone:
                // The number dialed is whatever text the phone view holds at click time. Before
                // the response arrives, that is the layout's default text.
                callPhone(tvphone.getText().toString());
                break;

            case R.id.rl_pinfen:
                goMarket();
                break;
            
            case R.id.rl_agrement:
                // The agreement opens in ContentWebActivity with a fixed URL under the "web_url"
                // extra and a fixed title under the "title" extra.
                Intent intent = new Intent(this, ContentWebActivity.class);
                intent.putExtra("web_url", "http://reader.example/api/com/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
        }

    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in from a "tel:" URI. It never
        // places the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Opens the store listing for this package through a market: URI. If no installed app handles
     * that scheme, a toast says so.
     */
    public void goMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance().showToast("未找到应用市场，无法打分");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. initData
        // reads those fields, so binding must be in place before it touches them.
        ButterKnife.bind(this);
    }
}
