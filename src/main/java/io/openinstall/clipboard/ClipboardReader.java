package io.openinstall.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import io.openinstall.util.ClipConstants;
import io.openinstall.util.Logger;
import io.openinstall.util.Base64Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Singleton clipboard reader with delayed read, write and parse of clipboard content
public class ClipboardReader {

    private Logger logger = Logger.getLogger(ClipboardReader.class);

    private ClipboardManager clipboard;
    private CountDownLatch readyLatch = new CountDownLatch(1);
    private Handler handler;
    private Runnable readTask = new ClipReadTask(this);
    private static volatile ClipboardReader instance = null;


    public static ClipboardReader getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardReader.class) {
                if (instance == null) {
                    instance = new ClipboardReader(context);
                }
            }
        }
        return instance;
    }

    private ClipboardReader(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        handler = new Handler();
    }

    // Write clipboard data
    private void writeClip(ClipData clip) {
        try {
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
        }
    }

    // Blocking and read clipboard data
    final ClipData readClip() {
        ClipData clipData;
        try {
            // Wait up to 3 seconds until markReady has been called
            readyLatch.await(3, TimeUnit.SECONDS);
            clipData = clipboard.getPrimaryClip();
        } catch (Exception e) {
            clipData = null;
        }

        return clipData;
    }

    // Type 2: marker found in the HTML text, type 1: marker found in the decoded plain text
    public ClipParams parseClipInfo(String htmlText, String text) {
        ClipParams clipParams = new ClipParams();

        if (htmlText != null && htmlText.contains(ClipConstants.CLIP_MARKER)) {
            clipParams.setHtmlText(htmlText);
            clipParams.setType(2);
        }

        if (text != null && Base64Utils.decode(text, Base64.URL_SAFE).contains(ClipConstants.CLIP_MARKER)) {
            clipParams.setText(text);
            clipParams.setType(1);
        }

        return clipParams;
    }

    // Releases callers waiting in readClip
    public void markReady() {
        readyLatch.countDown();
    }

    // Blocking read of the parameters in the first clipboard item
    public ClipParams readClipInfo() {
        ClipParams clipParams = new ClipParams();

        ClipData clipData = readClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item firstItem = clipData.getItemAt(0);
            if (firstItem != null) {
                String htmlText = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    htmlText = firstItem.getHtmlText();
                }
                String text = firstItem.getText() != null ? firstItem.getText().toString() : null;
                clipParams = parseClipInfo(htmlText, text);
            }
        }

        return clipParams;
    }

    // Runs the read task after 2 seconds
    public void scheduleRead() {
        handler.postDelayed(readTask, 2000);
    }

}
