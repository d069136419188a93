package io.openinstall.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.openinstall.ConnectionCallbacks;
import io.openinstall.ConnectionFailedListener;
import io.openinstall.service.ServiceCallbacks;

import java.util.concurrent.ThreadPoolExecutor;

// Stand-in for the OpenInstall SDK: message handler on the SDK's own looper, with its executor
public abstract class ServiceClient extends Handler {

    Context context;
    String appKey;
    // Delivers results on the main thread
    Handler handler = new Handler(Looper.getMainLooper());
    ThreadPoolExecutor executor;

    public ServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, ServiceCallbacks serviceCallbacks) {
        super(looper);
        this.context = context;
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            appKey = meta != null ? meta.getString("com.openinstall.APP_KEY") : null;
        } catch (PackageManager.NameNotFoundException e) {
        }
        executor = createNetworkExecutor();
    }

    protected abstract ThreadPoolExecutor createNetworkExecutor();

    protected abstract ThreadPoolExecutor createWakeUpExecutor();

    // Drops messages not handled yet
    protected void stopPending() {
        removeCallbacksAndMessages(null);
    }
}
