/*
 * Recursive delete and size helpers, a whole-file UTF-8 reader and a zip extractor. The reader and
 * the extractor share one 8 KB copy loop. Read and unzip failures are logged, not thrown.
 */
package com.sc.karcher.banana_android.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件操作：删除、大小、读文本、解压。
 */
public class FileUtils {

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles is null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getAbsolutePath());
            }
        }
        // Runs after the children are gone, because a directory must be empty before it can be
        // deleted; failures are not reported.
        file.delete();
    }

    /**
     * 文件或目录（递归）的字节数
     */
    public static long getFileOrFolderSize(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        // A plain file gives its length; a missing path gives 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileOrFolderSize(child.getAbsolutePath());
        }
        return size;
    }

    /**
     * 按 UTF-8 读出整个文件，失败时返回""
     */
    public static String readerFileToString(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decodes all bytes as UTF-8 only after the whole file is read.
            return out.toString("UTF-8");
        } catch (IOException e) {
            ExceptionUtil.logException(e);
            return "";
        }
    }

    /**
     * 把 zip 解压到 destDir 目录
     */
    public static void unZip(File zipFile, String destDir) {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                // Entry names are joined to destDir as given.
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent directories are created because an archive can list a file without
                // listing its folder.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // Reads only the current entry; zin returns -1 at the end of that entry.
                    copy(zin, out);
                }
            }
        } catch (IOException e) {
            // Files written before the failure are left on disk.
            ExceptionUtil.logException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
