package io.openinstall.api;

import io.openinstall.clipboard.ClipParams;
import io.openinstall.clipboard.ClipboardReader;
import io.openinstall.service.LocalInstallServer;

import java.util.concurrent.Callable;

// Stand-in for the OpenInstall SDK: install request, answered by the local server from the clipboard item
class InstallRequest implements Callable<String> {

    private final ApiRequestHandler h;

    // The timeout is applied by RequestTask
    InstallRequest(ApiRequestHandler h, long timeout) {
        this.h = h;
    }

    @Override
    public String call() throws Exception {
        ClipParams clip = ClipInfoCache.getCachedClip();
        if (clip == null) {
            clip = ClipboardReader.getInstance(h.context).readClipInfo();
            ClipInfoCache.cacheClip(clip);
        }
        return LocalInstallServer.install(clip);
    }
}
