/*
 * Shelf-collection response: code, msg and a list of DataBean books. Each entry mixes server
 * fields with two local ones: a public item_type marker and a flag_select selection flag.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 书架收藏 (user/getMyCollect)
 */
public class UserGetMyCollectData {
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
         * Public with no accessors, unlike the other fields. A new object holds 0, so only entries
         * explicitly set to 1 count as the trailing cell.
         */
        public int item_type;// 本地用：1 为末尾的“添加”格
        private String book_id;
        private String type;
        private String cover;
        private String name;
        private String hot_num;
        /**
         * Same 1/2 scheme as ReadHistoryData. A new object holds 0, which is neither value, until
         * it is set.
         */
        private int flag_select;// 1 选中  2 未选中

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public int getFlag_select() {
            return flag_select;
        }

        public void setFlag_select(int flag_select) {
            this.flag_select = flag_select;
        }
    }
}
