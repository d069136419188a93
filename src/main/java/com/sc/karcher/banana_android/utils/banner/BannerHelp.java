package com.sc.karcher.banana_android.utils.banner;

import android.content.Context;

import com.lannerio.sent.basic.utils.DebugModel;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Lazily created process-wide singleton. The static mContext holds the application context of the
 * first getInstance call; contexts passed to later calls are ignored.
 */
public class BannerHelp  {

    private static Context mContext = null;

    private static BannerHelp sInstance = null;

    private OnBannerSelectListener listener;

    private BannerHelp(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Double-checked lock, so concurrent first calls build at most one instance. sInstance is not
     * volatile, so this relies on the lock for publication.
     */
    public static BannerHelp getInstance(Context context) {
        if(sInstance == null) {
            synchronized(BannerHelp.class) {
                if(sInstance == null) {
                    sInstance = new BannerHelp(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Configures and starts the given banner, and returns the banner's own instance for chaining.
     * data_str must be non-null because toString is called on it first.
     */
    public BannerHelp bannerSet(Banner banner, List<String> data_str){
        DebugModel.eLog("data_str",data_str.toString());
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(data_str);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.isAutoPlay(true);

        // Each banner keeps its listener in the instance returned here, so a later screen's
        // listener never takes its clicks. This banner starts with the listener set on the shared
        // instance before bannerSet; setBannerClickListenter on the returned instance replaces it.
        final BannerHelp own = new BannerHelp(mContext);
        own.listener = listener;
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if(own.listener != null){
                    own.listener.onBannerClick(position);
                }
            }
        });
        return own;
    }

    public void setBannerClickListenter(OnBannerSelectListener listenter){
        this.listener = listenter;
    }

    public interface OnBannerSelectListener {
        void onBannerClick(int position);
    }
}
