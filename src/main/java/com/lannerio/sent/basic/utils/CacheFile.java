/*
 * Saves a string to a file and reads it back, both in UTF-8.
 */
package com.lannerio.sent.basic.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把字符串（接口返回的 json）存到本地文件 / 从本地文件读出，UTF-8。
 */
public class CacheFile {

    public static void saveLocal(String content, String path) {
        // Overwrites the file, and try-with-resources closes the stream; a failure is logged, not
        // thrown.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            DebugModel.eLog("CacheFile", "保存失败:" + e.getMessage());
        }
    }

    //文件不存在或读失败时返回null
    public static String loadLocal(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Bytes are gathered first and decoded once, so a multibyte character split across 4
            // KB reads is not broken.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
