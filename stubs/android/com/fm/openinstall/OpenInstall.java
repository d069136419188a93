// Stand-in for the OpenInstall SDK entry point, written from the app's calls: not the library; drives io.openinstall.api.ApiRequestHandler.
package com.fm.openinstall;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

import io.openinstall.api.ApiRequestHandler;
import io.openinstall.api.ClipInfoCache;
import io.openinstall.api.MessagePayload;
import io.openinstall.clipboard.ClipboardReader;

public class OpenInstall {

    private static ApiRequestHandler handler;

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    /**
     * Unlike the SDK, no app key is read from the manifest; this only sets up a local handler
     * thread, the clipboard reader and a one-shot resume hook.
     */
    public static void init(Context context) {
        final Application app = (Application) context.getApplicationContext();
        HandlerThread thread = new HandlerThread("openinstall");
        thread.start();
        final ApiRequestHandler h = new ApiRequestHandler(app, thread.getLooper(), null, null, null);
        // New start: no clipboard item cached yet
        ClipInfoCache.cacheClip(null);
        ClipboardReader.getInstance(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The first resumed Activity lets the clipboard be read
                app.unregisterActivityLifecycleCallbacks(this);
                h.notifyActivityReady(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        handler = h;
        h.sendEmptyMessage(1);
    }

    public static void getInstall(final AppInstallListener listener) {
        if (handler == null) {
            // Not initialised: answer empty install data
            new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(new AppData(), null));
            return;
        }
        handler.obtainMessage(3, new MessagePayload(null, listener, 0)).sendToTarget();
    }

    public static void reportRegister() {
        // the local attribution stand-in keeps no registration statistics
    }
}
