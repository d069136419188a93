/*
 * Reading-history response: code, msg and a list of DataBean entries, one per book read. Each
 * entry gives the book's type, cover, name, chapter name and time. It also carries flag_select, a
 * selection flag kept on the same object as the server fields.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 阅读历史 (user/getMyHistory)
 */
public class ReadHistoryData {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * book_id is a String while type is an int, so ids must be compared with equals, not ==.
         */
        private String book_id;
        private int type;// 1 小说  2 漫画
        private String number;
        private String cover;
        private String name;
        private String chapter_name;
        private String create_time;
        /**
         * A new object holds 0, which is neither 1 nor 2. Until a value is set, a check for == 1
         * calls it unselected while a check for != 2 calls it selected.
         */
        private int flag_select;// 1 选中  2 未选中

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFlag_select() {
            return flag_select;
        }

        public void setFlag_select(int flag_select) {
            this.flag_select = flag_select;
        }
    }
}
