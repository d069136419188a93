package io.openinstall.api;

import io.openinstall.clipboard.ClipboardReader;

// Stand-in for the OpenInstall SDK: first Activity is shown, the clipboard may be read now
class ActivityReadyTask implements Runnable {

    private final ApiRequestHandler h;

    ActivityReadyTask(ApiRequestHandler h) {
        this.h = h;
    }

    @Override
    public void run() {
        ClipboardReader reader = ClipboardReader.getInstance(h.context);
        reader.markReady();
        reader.scheduleRead();
    }
}
