package io.openinstall.api;

import java.util.concurrent.ThreadFactory;

// Stand-in for the OpenInstall SDK: threads of the wake-up executor
class WakeUpThreadFactory implements ThreadFactory {

    WakeUpThreadFactory(ApiRequestHandler h) {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "openinstall-wakeup");
    }
}
