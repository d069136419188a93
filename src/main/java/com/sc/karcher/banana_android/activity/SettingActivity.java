/*
 * Shows the settings screen: a title bar whose left area closes it, a label with the app's cache
 * size, and three rows. onViewClicked opens the about screen, opens ContentWebActivity on the
 * privacy page, or asks for confirmation before clearing the cache. After clearing, the label is
 * read again from CacheUtil so it shows the new size.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.utils.CacheUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.rl_private)
    RelativeLayout rlPrivate;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.tv_cache)
    TextView tvcache;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("我的设置");
        linearMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The size is read once when the screen is set up; after that, only the clear dialog
        // refreshes it.
        tvcache.setText(getCahceSize());
    }

    @OnClick({R.id.rl_about, R.id.rl_cache, R.id.rl_private})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_about:
                intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_cache:
                showClearCacheDialog();
                break;
            case R.id.rl_private:
                // ContentWebActivity receives the page address as the "web_url" extra and a
                // heading as the "title" extra.
                intent = new Intent(this, ContentWebActivity.class);
                intent.putExtra("web_url", "http://reader.example/api/com/privacyPolicy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns the text CacheUtil reports for the app's cache, which tvcache shows as is.
     */
    private String getCahceSize() {
        return CacheUtil.getInstance().getCacheSizeInApp(this);
    }

    /**
     * 清理缓存
     */
    private void showClearCacheDialog() {
        // Only the positive button clears anything; the negative button has no callback, so
        // choosing it leaves the cache as it was.
        new MaterialDialog.Builder(this)
                .content("确定清空缓存吗？")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CacheUtil.getInstance().clearCacheInApp(SettingActivity.this);
                        // Re-reading the size after clearing updates the label without reopening
                        // the screen.
                        tvcache.setText(getCahceSize());
                    }
                })
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeText("取消")
                .show();
    }
}
