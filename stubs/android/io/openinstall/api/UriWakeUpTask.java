package io.openinstall.api;

// Stand-in for the OpenInstall SDK: wake-up report of a link; the local server keeps no statistics
class UriWakeUpTask implements Runnable {

    UriWakeUpTask(ApiRequestHandler h, String uri) {
    }

    @Override
    public void run() {
    }
}
