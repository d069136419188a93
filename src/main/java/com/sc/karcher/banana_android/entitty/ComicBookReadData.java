/*
 * Holds one comic chapter response: a code, a message and a DataBean with the title, a charge flag
 * and a list of image addresses. Callers reach the images through getData().getContent(), so both
 * data and content must be non-null first.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 漫画章节内容 (Book/doRead)
 */
public class ComicBookReadData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String chapter_title;
        /**
         * Stored as text, so it must be compared with equals, for example "1".equals(is_charge).
         * Null and any other value do not mean a charge is required.
         */
        private String is_charge;// "1" 需要充值
        /**
         * The list keeps its elements in the order they were set, and nothing here reorders or
         * deduplicates them.
         */
        private List<String> content;// 图片地址

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public String getIs_charge() {
            return is_charge;
        }

        public void setIs_charge(String is_charge) {
            this.is_charge = is_charge;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
