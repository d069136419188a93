/*
 * Wraps a list of banner entries, each with an image source, a link and a book id. The list itself
 * is null until set, which is different from an empty list.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 首页轮播图 (Book/getBanners)
 */
public class BookGetBannerData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String src;
        private String link;
        /**
         * Being a primitive int, it reads 0 when never set, so a 0 cannot be told apart from an
         * absent id.
         */
        private int book_id;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }
    }
}
