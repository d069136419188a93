package io.openinstall.api;

// Stand-in for the OpenInstall SDK: wake-up check; the local server has nothing to check
class WakeUpCheckTask implements Runnable {

    WakeUpCheckTask(ApiRequestHandler h) {
    }

    @Override
    public void run() {
    }
}
