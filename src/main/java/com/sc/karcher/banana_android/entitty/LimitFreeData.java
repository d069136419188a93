/*
 * Wraps a list of limited-time free books. Each entry carries id, cover, name, summary and start
 * and end dates, all as text. Nothing here checks that dates are present or that the start comes
 * before the end.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 限时免费书籍 (Book/getTimeLimitBookList)
 */
public class LimitFreeData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String cover;
        private String name;
        private String summary;
        /**
         * The start date is raw text. Deciding whether an offer is active means parsing it
         * together with end_date, and comparing the strings directly only works if both share a
         * fixed-width format.
         */
        private String start_date;
        /**
         * Null until set, so an entry without an end date needs its own handling by any code that
         * checks expiry.
         */
        private String end_date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }
}
