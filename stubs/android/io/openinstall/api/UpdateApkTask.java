/*
 * Copies apkPath to targetPath, then posts targetPath, or null on an IOException, to the listener
 * via the handler's thread.
 */
package io.openinstall.api;

import com.fm.openinstall.listener.GetUpdateApkListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Stand-in for the OpenInstall SDK: copies the installed apk, reports the copy on the main thread
class UpdateApkTask implements Runnable {

    private final ApiRequestHandler h;
    private final String apkPath;
    private final String targetPath;
    private final GetUpdateApkListener listener;

    UpdateApkTask(ApiRequestHandler h, String apkPath, String targetPath, GetUpdateApkListener listener) {
        this.h = h;
        this.apkPath = apkPath;
        this.targetPath = targetPath;
        this.listener = listener;
    }

    @Override
    public void run() {
        String result = null;
        try (InputStream in = new FileInputStream(apkPath); OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            result = targetPath;
        } catch (IOException e) {
        }
        final String path = result;
        h.handler.post(() -> listener.onGetFinish(path));
    }
}
