package io.openinstall.api;

import io.openinstall.clipboard.ClipParams;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

// Stand-in for the OpenInstall SDK: the clipboard item with install data; runs rejected tasks on the SDK looper
public class ClipInfoCache implements RejectedExecutionHandler {

    private static volatile ClipParams cached;
    private final ApiRequestHandler h;

    ClipInfoCache(ApiRequestHandler h) {
        this.h = h;
    }

    public static ClipParams getCachedClip() {
        return cached;
    }

    // Keeps only an item that carries install data; null clears
    public static void cacheClip(ClipParams clip) {
        if (clip == null || clip.getType() != 0) {
            cached = clip;
        }
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        h.post(r);
    }
}
