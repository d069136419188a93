/*
 * Splash-ad screen that asks the server for a start-up ad before moving on to MainActivity. With
 * no data or a code other than 1, it goes straight to MainActivity. Otherwise it shows the ad and
 * logo images and makes the ad open its URL. It also runs a once-per-second countdown on the skip
 * label and opens MainActivity when the count ends or fails. The skip tap and onDestroy both
 * dispose the countdown stored in mDisposable.
 */
package com.sc.karcher.banana_android.activity.min;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.AdData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.glide.ImageLoaderUtils;
import com.lannerio.sent.basic.utils.DebugModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * @描述 : 闪屏广告页
 */

public class AdActivity extends BaseActivity {

    @BindView(R.id.ad_image_view)
    AppCompatImageView mAdImageView;
    @BindView(R.id.logo_image_view)
    AppCompatImageView mLogoImageView;
    @BindView(R.id.time_text_view)
    TextView mTimeTextView;

    /**
     * Stays null until a successful ad reply starts the countdown, and is shared by the skip
     * handler and onDestroy.
     */
    Disposable mDisposable;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {

        RxRequestManager.getInstance().getStarting(this, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("广告信息：", response);

                AdData adData = JSON.parseObject(response, AdData.class);
                // Missing data or a non-1 code skips the ad entirely and opens MainActivity at
                // once.
                if (adData.getData() == null || adData.getCode() != 1) {
                    DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                } else {
                    ImageLoaderUtils.load(AdActivity.this, mAdImageView, adData.getData().getImg());
                    mAdImageView.setOnClickListener(v -> {
                        // The ad URL is handed to whatever app handles ACTION_VIEW; startActivity
                        // throws ActivityNotFoundException if none does.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adData.getData().getUrl()));
                        AdActivity.this.startActivity(intent);
                    });
                    int finalCountDownTime;
                    try {
                        // The display time arrives as a string; a non-numeric or null value makes
                        // parseInt throw NumberFormatException, which falls back to 3 seconds.
                        finalCountDownTime = Integer.parseInt(adData.getData().getSec());
                    } catch (NumberFormatException e) {
                        finalCountDownTime = 3;
                    }
                    // finalCountDownTime is assigned in two branches, so it is not effectively
                    // final; this single-assignment copy is what the inner classes below capture.
                    int countDownTime = finalCountDownTime;
                    // interval emits 0 at once and then one value per second, and take(n+1) stops
                    // after 0..n. With sec "3", the label reads 跳过3, 跳过2, 跳过1 and 跳过0 at 0–3 s,
                    // then completion opens MainActivity.
                    mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                            .take(countDownTime + 1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                                }
                            })
                            .subscribe(new Consumer<Long>() {
                                           @Override
                                           public void accept(Long aLong) throws Exception {
                                               mTimeTextView.setText("跳过" + String.valueOf(countDownTime - aLong));
                                           }
                                       }
                                    , new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                                        }
                                    });

                    // The logo loads after the countdown has started, so its loading time does not
                    // delay the first "跳过" label.
                    ImageLoaderUtils.load(AdActivity.this, mLogoImageView, adData.getData().getLogo());
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);


        // The skip handler is set before any ad arrives; a tap before then skips dispose because
        // mDisposable is still null.
        mTimeTextView.setOnClickListener(v -> {
            // the countdown only exists once the ad request has succeeded
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            DialogUtils.switchTo(AdActivity.this, MainActivity.class);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps the countdown from calling switchTo after this activity has been
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
