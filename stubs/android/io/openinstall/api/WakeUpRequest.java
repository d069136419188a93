package io.openinstall.api;

import android.net.Uri;

import org.json.JSONObject;

import java.util.concurrent.Callable;

// Stand-in for the OpenInstall SDK: wake-up request, answered from the link's c and d parameters
class WakeUpRequest implements Callable<String> {

    private final Uri uri;

    WakeUpRequest(ApiRequestHandler h, Uri uri) {
        this.uri = uri;
    }

    @Override
    public String call() throws Exception {
        return new JSONObject().put("c", uri.getQueryParameter("c")).put("d", uri.getQueryParameter("d")).toString();
    }
}
