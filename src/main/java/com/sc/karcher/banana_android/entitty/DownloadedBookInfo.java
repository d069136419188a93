/*
 * Serializable record of one downloaded book, plus static helpers that store the whole list of
 * such records as one serialized object at the path from DownedBookFileUtil.downFileInfoLocation.
 * Callers get the list from readStoreInfo, change it, and hand the whole list to writeStoreInfo,
 * which overwrites the stored one. Equality depends on book_id alone, so list calls such as
 * contains, indexOf or remove match books by id whatever their other fields hold.
 */
package com.sc.karcher.banana_android.entitty;

import android.support.annotation.Nullable;

import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.utils.file.SerializationUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 下载过的书籍实体类，以及读存引用
 */
public class DownloadedBookInfo implements Serializable {
    private String name;
    private String cover;
    private int number;
    private String book_id;
    private String create_time;
    private String chapter_name;
    /**
     * The constructor does not set this field, so every new record starts unselected at 0.
     */
    private int flag_select = 0;// 0 默认不选择   1 选择


    public DownloadedBookInfo(String name, String cover, int number, String book_id, String create_time, String chapter_name) {
        this.name = name;
        this.cover = cover;
        this.number = number;
        this.book_id = book_id;
        this.create_time = create_time;
        this.chapter_name = chapter_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getFlag_select() {
        return flag_select;
    }

    public void setFlag_select(int flag_select) {
        this.flag_select = flag_select;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof DownloadedBookInfo)){
            return false;
        }
        DownloadedBookInfo compareObj = (DownloadedBookInfo) obj;
        // A record whose book_id is null equals no object at all, so list lookups never match it.
        if(this.book_id == null){
            return false;
        }
        // A null book_id on the other record makes String.equals return false, so two records
        // match only when both ids are non-null and equal.
        if(this.book_id.equals(compareObj.book_id)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * 读取已下载书籍列表，
     * 如果尚未保存过，则先写入空列表，
     * 再读取并返回其中的内容
     */
    public static ArrayList<DownloadedBookInfo> readStoreInfo() {
        // The cast is unchecked: whatever object is stored at that path is taken to be an
        // ArrayList of DownloadedBookInfo.
        ArrayList<DownloadedBookInfo> bookInfoArrayList= (ArrayList) SerializationUtil.readObject(DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
        if (bookInfoArrayList == null) {
            // On a null read, an empty list is written first and the file is read again, so after
            // the first call the file exists and later reads find it.
            SerializationUtil.writeObject(new ArrayList<DownloadedBookInfo>(), DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
            bookInfoArrayList = (ArrayList) SerializationUtil.readObject(DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
        }
        return bookInfoArrayList;
    }

    /**
     * 更新下载完结列表
     */
    public static void writeStoreInfo(ArrayList<DownloadedBookInfo> bookInfoArrayList) {
        // Replaces the stored list in full, so callers must pass the complete list, not only new
        // or changed records.
        SerializationUtil.writeObject(bookInfoArrayList, DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
    }
}
