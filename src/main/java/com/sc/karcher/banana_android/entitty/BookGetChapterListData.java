/*
 * Holds a chapter list and stores and loads it for a downloaded book. All three static helpers
 * resolve the same per-book file through DownedBookFileUtil.downFileDirectoryInfoLocation.
 * isDirectoryExist checks that file, writeStoreInfo serializes a list into it, and readStoreInfo
 * deserializes it back. A list only comes back after writeStoreInfo has run for the same book_id.
 */
package com.sc.karcher.banana_android.entitty;

import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.utils.file.SerializationUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 书籍章节目录 (Book/getChapter)，以及下载书籍目录的读存
 */
public class BookGetChapterListData {
    private ArrayList<ListBean> data;

    public ArrayList<ListBean> getData() {
        return data;
    }

    public void setData(ArrayList<ListBean> data) {
        this.data = data;
    }

    /**
     * 本书目录是否已存到本地
     */
    public static boolean isDirectoryExist(String book_id) {
        // Only checks that the file exists, not that it holds a readable list, so a later
        // readStoreInfo can still fail on a damaged file.
        return DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).exists();
    }

    /**
     * 读取本地目录，没有则为 null
     */
    public static ArrayList<ListBean> readStoreInfo(String book_id) {
        // The cast is unchecked. The stored object must be the ArrayList of ListBean written by
        // writeStoreInfo, or using it will throw ClassCastException.
        return (ArrayList<ListBean>) SerializationUtil.readObject(DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getAbsolutePath());
    }

    /**
     * 保存目录到本书文件夹
     */
    public static void writeStoreInfo(ArrayList<ListBean> list, String book_id) {
        // Writes to the same path that isDirectoryExist and readStoreInfo use, so a book_id
        // mismatch between calls points them at different files.
        SerializationUtil.writeObject(list, DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getAbsolutePath());
    }

    /**
     * Must stay Serializable so writeStoreInfo can store it. No serialVersionUID is declared, so
     * adding, removing or retyping fields can make files written earlier fail to deserialize.
     */
    public static class ListBean implements Serializable {
        private int number;// 第几章，从 1 开始
        private String name;
        private int money;// 0 免费

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
