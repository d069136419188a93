/*
 * Sets up process-wide services when the application starts and exposes them through static
 * accessors. onCreate stores the instance first, then registers the WeChat API, toasts, Universal
 * Image Loader, Fresco with a capped bitmap cache, DBFlow, Bugly and JPush with a fixed tag. It
 * starts OpenInstall in the main process only, records the screen width, and installs an activity
 * callback that makes each title back button finish its activity. It also holds four filter
 * strings, each starting at "0", that screens can read and change for the life of the process.
 */
package com.sc.karcher.banana_android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fm.openinstall.OpenInstall;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sc.karcher.banana_android.BuildConfig;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.utils.ExceptionUtil;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashSet;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {
    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    private static BaseApplication mInstance;
    private static IWXAPI iwxapi;
    private static ObtainSharedData sharedhelper;
    /**
     * 20971520 bytes is 20 × 1024 × 1024, that is 20 MiB, used both as the Fresco bitmap cache
     * limit and as its eviction queue limit.
     */
    private static int MAX_MEM = 20971520;
    private int screenWidth;
    /**
     * These four filter values live on the application object, so a choice made on one screen is
     * seen by the next until a setter changes it or the process ends.
     */
    private String over_type="0";//筛选用到的paramter
    private String free_type="0";
    private String category="0";
    private String gender_type="0";//书籍的类型
    private String TAG="BaseApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that getInstance and getSharedHelper work for code run
        // later in this method and afterwards; before onCreate runs, getInstance returns null.
        mInstance = this;
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(APP_ID);
        ToastUtils.init(this);  // 初始化ToastUtils
        initImageLoader(this);  // 初始化Universalimageload插件
        // Fresco receives the pipeline config built by getConfigureCaches, which caps decoded
        // bitmaps in memory at MAX_MEM.
        Fresco.initialize(this,getConfigureCaches(this)); // 初始化Fresco，和Universalimageload 搭配使用
        FlowManager.init(this);// 初始化数据库
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.V);

        // Bugly
        Bugly.init(this,"YOUR_BUGLY_APP_ID",false);
        CrashReport.initCrashReport(this,"YOUR_BUGLY_APP_ID",false);
        // 极光推送
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true); // 调试模式
        // 设置tag
        HashSet<String> hashSet =new HashSet<>();
        hashSet.add("bookuser");
        JPushInterface.setTags(this,0,hashSet);
        // 打印应用的Registration Id
        String id= JPushInterface.getRegistrationID(this);
        Log.i(TAG,"registerId:"+id);

        // 只在主进程中初始化OpenInstall
        if (OpenInstall.isMainProcess(getApplicationContext())) {
            // Android runs Application.onCreate in every process of the app, so the check above
            // keeps OpenInstall from starting in the other processes.
            OpenInstall.init(getApplicationContext());
        }
        // 获取手机屏幕分辨率
        getWindow();

        // 为标题栏的返回按钮绑定关闭当前Activity
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("onActivityCreated", "onActivityCreated");
            }

            // 这里接收返回
            @Override
            public void onActivityStarted(final Activity activity) {
                // This runs on every start, so a restarted activity gets the listener set again;
                // setOnClickListener replaces the old listener rather than adding a second one.
                // Activities without this view are left alone.
                if (activity.findViewById(R.id.linear_main_title_left)!=null){
                    activity.findViewById(R.id.linear_main_title_left).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.finish();
                        }
                    });
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(final Activity activity) {
            }

            @Override
            public void onActivityStopped(final Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        
        // In debug builds, RxJava errors that reach the global handler go to
        // ExceptionUtil.logException; release builds keep RxJava's default handling.
        if (BuildConfig.DEBUG) {
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ExceptionUtil.logException(throwable);
                }
            });
        }
    }
    // 获取手机屏幕分辨率
    public void getWindow(){
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        // Only the width is stored, for getScreenWidth.
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
    }
    public int getScreenWidth(){
        return screenWidth;
    }
    /**
     * 获得微信接口对象（全局引用）
     */
    public static IWXAPI getWXapi() {
        return iwxapi;
    }
    /**
     * 获得程序实例对象
     *
     * @return BaseApplication
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }
    /**
     * 获取默认的sharedhelper对象
     */
    @SuppressWarnings("resource")
    public static ObtainSharedData getSharedHelper() {
        // Lazily builds a single ObtainSharedData. The outer check skips locking once the object
        // exists, and the inner check stops two threads that both saw null from building two
        // objects.
        if (sharedhelper == null) {
            synchronized (BaseApplication.class) {
                if (sharedhelper == null)
                    sharedhelper = new ObtainSharedData(getInstance(), null);
            }
        }
        return sharedhelper;
    }
    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        // Thread.NORM_PRIORITY is 5, so the loader threads run at priority 3.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps only one decoded size per image URI in memory, and disk cache files are named by
        // the MD5 hash of the URI.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO makes the most recently queued image load first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }
    /**
     * 配置Fresco的Bitmap内存缓存
     */
    private ImagePipelineConfig getConfigureCaches(Context context) {
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEM, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                MAX_MEM, // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        // The supplier returns the same params object on every call, so the cache limits stay
        // fixed for the life of the process.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams=new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
        builder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams);

        return builder.build();
    }
    public String getOver_type() {
        return over_type;
    }
    public void setOver_type(String over_type) {
        this.over_type = over_type;
    }
    public String getFree_type() {
        return free_type;
    }
    public void setFree_type(String free_type) {
        this.free_type = free_type;
    }
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public String getGender_type() {
        return gender_type;
    }
    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }
}
