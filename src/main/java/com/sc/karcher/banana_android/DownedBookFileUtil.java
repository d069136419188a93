/*
 * Builds the on-disk locations of downloaded books under the app's private files folder, with one
 * subfolder per signed-in user, and deletes or measures them. Every path goes through
 * getUserDirectory, which reads the current user id at call time, so the same book id resolves to
 * a different place after another user signs in. Each book has a zip file and a same-named folder
 * beside it, and that folder holds a directory info file.
 */
package com.sc.karcher.banana_android;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.utils.ExceptionUtil;
import com.sc.karcher.banana_android.utils.FileUtils;

import java.io.File;

public class DownedBookFileUtil {
    /**
     * Read once when the class loads, so the application instance must already exist when any
     * member here is first touched.
     */
    private static String root_dir = BaseApplication.getInstance().getFilesDir().toString();
    public final static String DOWNLOADED_FILE = root_dir + File.separator + "downloaded_file";

    /**
     * 获取已经下载的所有的书籍信息
     */
    public static File downFileInfoLocation() {
        return new File(getUserDirectory() + File.separator + "downed_books_info");
    }

    /**
     * 获取用户根目录
     */
    private static String getUserDirectory() {
        // Example: user id 42 gives the path <files>/downloaded_file/userId_42.
        return DOWNLOADED_FILE + File.separator + "userId_" + BaseApplication.getSharedHelper().getUserId();
    }

    public static File bookZipFile(String bookId) {
        return new File(getUserDirectory() + File.separator + bookId + ".zip");
    }

    public static File getBookFileDir(String bookId) {
        return new File(getUserDirectory() + File.separator + bookId);
    }

    /**
     * 判断书籍文件夹下是否存在文件
     */
    public static boolean bookFileDirIsExist(String bookId) {
        // The folder must hold three or more entries to count as present, so an empty folder or
        // one with two entries reads as absent.
        return getBookFileDir(bookId).exists() && getBookFileDir(bookId).listFiles().length > 2;
    }

    public static File downFileDirectoryInfoLocation(String bookId) {
        return new File(getBookFileDir(bookId), "book_directory_info");
    }

    /**
     * 移除书籍,所有相关的都移除
     */
    public static void removeBook(String book_id) {
        // Files go first because File.delete does not remove a non-empty folder. A missing folder
        // (only the zip downloaded) has no files to go; any failure is logged, not thrown.
        try {
            if (getBookFileDir(book_id).exists()) {
                for (File file : getBookFileDir(book_id).listFiles()) {
                    file.delete();
                }
            }
            bookZipFile(book_id).delete();
            getBookFileDir(book_id).delete();
        } catch (Exception e) {
            ExceptionUtil.logException(e);
        }
    }

    /**
     * 删除所有书籍
     */
    public static void clearAllBookForUser() {
        FileUtils.deleteFile(getUserDirectory());
    }

    /**
     * 获取所有下载书籍的大小
     */
    public static long getAllBookSize() {
        try {
            // Any failure while sizing is logged, and the method then returns 0 bytes.
            return FileUtils.getFileOrFolderSize(getUserDirectory());
        } catch (Exception e) {
            ExceptionUtil.logException(e);
        }
        return 0;
    }

}
