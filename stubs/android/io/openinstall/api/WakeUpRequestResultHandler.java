/*
 * Gives the listener parseAppData's result, or a new AppData when null, plus the error or any
 * JSONException.
 */
package io.openinstall.api;

import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

import io.openinstall.request.RequestTask;

import org.json.JSONException;

// Stand-in for the OpenInstall SDK: gives the wake-up answer to the app listener
class WakeUpRequestResultHandler implements RequestTask.Callback {

    private final ApiRequestHandler h;
    private final AppWakeUpListener listener;

    WakeUpRequestResultHandler(ApiRequestHandler h, AppWakeUpListener listener, Uri uri) {
        this.h = h;
        this.listener = listener;
    }

    @Override
    public void onResult(String json, Exception error) {
        AppData appData = null;
        try {
            appData = h.parseAppData(json);
        } catch (JSONException e) {
            error = e;
        }
        listener.onWakeUpFinish(appData != null ? appData : new AppData(), error);
    }
}
