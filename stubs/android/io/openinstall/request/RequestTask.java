package io.openinstall.request;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

// Stand-in for the OpenInstall SDK: runs a request off the main thread, hands the answer to handler's thread
public class RequestTask implements Runnable {

    // Receives the answer JSON (null on error)
    public interface Callback {
        void onResult(String json, Exception error);
    }

    private final Handler handler;
    private final Callable<String> request;
    private final Callback callback;
    private long timeout = 10;

    public RequestTask(Handler handler, Callable<String> request, Callback callback) {
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    // Seconds
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void run() {
        FutureTask<String> task = new FutureTask<>(request);
        new Thread(task).start();
        String json = null;
        Exception error = null;
        try {
            json = task.get(timeout, TimeUnit.SECONDS);
        } catch (Exception e) {
            error = e;
        }
        final String result = json;
        final Exception failure = error;
        handler.post(() -> callback.onResult(result, failure));
    }
}
