package io.openinstall.clipboard;

import io.openinstall.api.ClipInfoCache;

// Stand-in for the OpenInstall SDK: delayed clipboard read (main thread, after markReady)
public class ClipReadTask implements Runnable {

    private final ClipboardReader reader;

    public ClipReadTask(ClipboardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        ClipInfoCache.cacheClip(reader.readClipInfo());
    }
}
