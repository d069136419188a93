package io.openinstall.api;

import io.openinstall.clipboard.ClipboardReader;

// Stand-in for the OpenInstall SDK: install check at start, caches a clipboard item with install data
class InstallCheckTask implements Runnable {

    private final ApiRequestHandler h;

    InstallCheckTask(ApiRequestHandler h) {
        this.h = h;
    }

    @Override
    public void run() {
        ClipInfoCache.cacheClip(ClipboardReader.getInstance(h.context).readClipInfo());
    }
}
