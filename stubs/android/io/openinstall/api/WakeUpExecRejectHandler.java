package io.openinstall.api;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

// Stand-in for the OpenInstall SDK: runs wake-up tasks the executor rejects on the SDK looper
class WakeUpExecRejectHandler implements RejectedExecutionHandler {

    private final ApiRequestHandler h;

    WakeUpExecRejectHandler(ApiRequestHandler h) {
        this.h = h;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        h.post(r);
    }
}
