/*
 * Handler subclass that turns messages on its Looper into background work: each message code
 * starts a task on the executor held by the ServiceClient base, and the two factory overrides here
 * build the thread pools for it. Install and wake-up calls pair a request object with a result
 * callback inside a RequestTask that also gets the handler. Install data arrives separately
 * through setInstallData, which releases a one-shot latch that awaitInstallData waits on.
 * Clipboard parameters go through the static ClipInfoCache so that the first cached value is
 * reused.
 */
package io.openinstall.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.listener.GetUpdateApkListener;
import com.fm.openinstall.model.AppData;

import io.openinstall.ConnectionCallbacks;
import io.openinstall.ConnectionFailedListener;
import io.openinstall.service.ServiceCallbacks;
import io.openinstall.clipboard.ClipParams;
import io.openinstall.config.ApiHostConfig;
import io.openinstall.request.RequestTask;
import io.openinstall.util.Logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHandler extends ServiceClient {

    private Logger logger = Logger.getLogger(ApiRequestHandler.class);

    private CountDownLatch dataLatch = new CountDownLatch(1);
    private String installData;

    public ApiRequestHandler(Context context, Looper loop, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, ServiceCallbacks serviceCallbacks) {
        super(context, loop, connectionCallbacks, connectionFailedListener, serviceCallbacks);
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1, 2, 3, 12, 11, 31 and 0 each start one action and any other code is ignored; for
        // 2, 3, 12 and 31 msg.obj must be a MessagePayload or the cast throws.
        if (msg.what == 1) {
            runInstallCheck();
        } else if (msg.what == 2) {
            Uri uri = (Uri) ((MessagePayload) msg.obj).getData();
            AppWakeUpListener callback = (AppWakeUpListener) ((MessagePayload) msg.obj).getListener();
            requestWakeUp(uri, callback);
        } else if (msg.what == 3) {
            MessagePayload data = (MessagePayload) msg.obj;
            AppInstallListener callback = (AppInstallListener) data.getListener();
            long timeoutSeconds = clampTimeout(data.getTimeout());
            requestInstall(timeoutSeconds, callback);
        } else if (msg.what == 12) {
            String uri = ((Uri) ((MessagePayload) msg.obj).getData()).toString();
            requestUriWakeUp(uri);
        } else if (msg.what == 11) {
            runWakeUpCheck();
        } else if (msg.what == 31) {
            GetUpdateApkListener callback = (GetUpdateApkListener) ((MessagePayload) msg.obj).getListener();
            requestUpdateApk(callback);
        } else if (msg.what == 0) {
            stopPending();
        }
    }

    private long clampTimeout(long timeoutSeconds) {
        // A zero or negative timeout becomes 10 seconds: 0 gives 10, 5 stays 5.
        return timeoutSeconds > 0 ? timeoutSeconds : 10;
    }


    private ClipParams resolveClipInfo(ClipParams clipParams) {
        // Once a clip is cached it wins: later calls return it and ignore the argument, which is
        // cached only when nothing was there yet.
        ClipParams restore = ClipInfoCache.getCachedClip();
        if (restore != null) {
            return restore;
        }

        ClipInfoCache.cacheClip(clipParams);
        return clipParams;
    }

    private String buildUrl(boolean ssl, String apiPath) {
        // With ssl true the host comes from ApiHostConfig.host, otherwise a fixed host is used;
        // both paths use https and insert the base class's appKey before apiPath.
        return String.format("https://%s/api/v2/android/%s/%s", ssl ? ApiHostConfig.host : "api.openinstall.io", appKey, apiPath);
    }

    private void requestInstall(long timeoutSeconds, AppInstallListener callback) {
        InstallRequest requestListener = new InstallRequest(this, timeoutSeconds);
        InstallListenerCallback responseListener = new InstallListenerCallback(this, callback);
        RequestTask requestTask = new RequestTask(handler, requestListener, responseListener);
        // The timeout goes both into InstallRequest and onto the task itself.
        requestTask.setTimeout(timeoutSeconds);
        executor.execute(requestTask);
    }

    private void requestWakeUp(Uri uri, AppWakeUpListener callback) {
        WakeUpRequest requestListener = new WakeUpRequest(this, uri);
        WakeUpRequestResultHandler responseListener = new WakeUpRequestResultHandler(this, callback, uri);
        RequestTask requestTask = new RequestTask(handler, requestListener, responseListener);
        executor.execute(requestTask);
    }

    private void requestUpdateApk(GetUpdateApkListener callback) {
        String apkPath = context.getApplicationInfo().sourceDir;
        // The installed APK at sourceDir is the source, and the target is "<package name>.apk" in
        // the app's private files directory.
        String targetApkPath = context.getFilesDir() + File.separator + context.getPackageName() + ".apk";
        UpdateApkTask updateApkTask = new UpdateApkTask(this, apkPath, targetApkPath, callback);
        executor.execute(updateApkTask);
    }

    private void requestUriWakeUp(String uriStr) {
        UriWakeUpTask wakeUpTask = new UriWakeUpTask(this, uriStr);
        executor.execute(wakeUpTask);
    }

    final AppData parseAppData(String jsonData) throws JSONException {
        // Null or empty input gives null rather than an empty AppData, while malformed JSON throws
        // JSONException to the caller.
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        AppData appData = new AppData();
        JSONObject jsonObject = new JSONObject(jsonData);
        if (jsonObject.has("c")) {
            String channelCode = jsonObject.optString("c");
            appData.setChannel(channelCode);
        }
        // The isNull check keeps a JSON null for "d" from being stored as data.
        if (jsonObject.has("d") && !jsonObject.isNull("d")) {
            String bindData = jsonObject.optString("d");
            appData.setData(bindData);
        }

        return appData;
    }

    private boolean hasReferrerReceiver() {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        PackageManager pm = context.getPackageManager();
        // Only receivers in this app's own package count; receivers in other packages for the same
        // broadcast are skipped.
        List<ResolveInfo> infos = pm.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            if (context.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    // Waits up to 1.8 seconds for the install data when this app has a referrer receiver
    final String awaitInstallData() {
        // Without such a receiver no install data is expected, so this returns null at once
        // instead of waiting.
        if (!hasReferrerReceiver()) {
            return null;
        }
        try {
            // A timeout or an interrupt both fall through to return whatever installData holds,
            // possibly null; after the latch has been released, later calls return without
            // waiting.
            dataLatch.await(1800, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }
        return installData;
    }

    private void runInstallCheck() {
        InstallCheckTask installCheckTask = new InstallCheckTask(this);
        executor.execute(installCheckTask);
    }

    private void runWakeUpCheck() {
        WakeUpCheckTask wakeUpCheckTask = new WakeUpCheckTask(this);
        executor.execute(wakeUpCheckTask);
    }

    @Override
    protected ThreadPoolExecutor createNetworkExecutor() {
        // Three threads and a queue of 10, so an eleventh waiting task goes to ClipInfoCache as
        // the rejection handler; idle threads end after 60 seconds because core threads may time
        // out too.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new NetworkThreadFactory(this), new ClipInfoCache(this));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public void notifyActivityReady(final Activity activity) {
        // Posting on the decor view runs ActivityReadyTask on the UI thread through the view's
        // message queue rather than inside this call.
        activity.getWindow().getDecorView().post(new ActivityReadyTask(this));
    }

    public void setInstallData(String data) {
        // installData is written before countDown, so a thread released from the await in
        // awaitInstallData sees the new value.
        this.installData = data;
        dataLatch.countDown();
    }

    @Override
    protected ThreadPoolExecutor createWakeUpExecutor() {
        // Same sizing as the network pool, but rejected tasks go to WakeUpExecRejectHandler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new WakeUpThreadFactory(this), new WakeUpExecRejectHandler(this));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    @Override
    protected void stopPending() {
        // Message code 0 ends up here and only calls the base behaviour.
        super.stopPending();
    }

}
