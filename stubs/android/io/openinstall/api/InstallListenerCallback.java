package io.openinstall.api;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

import io.openinstall.request.RequestTask;

import org.json.JSONException;

// Stand-in for the OpenInstall SDK: gives the install answer to the app listener (empty AppData when none)
class InstallListenerCallback implements RequestTask.Callback {

    private final ApiRequestHandler h;
    private final AppInstallListener listener;

    InstallListenerCallback(ApiRequestHandler h, AppInstallListener listener) {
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
        listener.onInstallFinish(appData != null ? appData : new AppData(), error);
    }
}
