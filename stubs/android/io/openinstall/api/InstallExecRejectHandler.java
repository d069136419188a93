package io.openinstall.api;

import java.util.concurrent.ThreadFactory;

// Stand-in for the OpenInstall SDK: threads of the wake-up executor
class InstallExecRejectHandler implements ThreadFactory {

    InstallExecRejectHandler(ApiRequestHandler h) {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "openinstall-wakeup");
    }
}
