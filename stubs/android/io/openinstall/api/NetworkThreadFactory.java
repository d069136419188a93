package io.openinstall.api;

import java.util.concurrent.ThreadFactory;

// Stand-in for the OpenInstall SDK: threads of the network executor
class NetworkThreadFactory implements ThreadFactory {

    NetworkThreadFactory(ApiRequestHandler h) {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "openinstall-net");
    }
}
