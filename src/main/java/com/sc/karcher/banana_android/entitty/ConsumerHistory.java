/*
 * Holds a response with a code, a message and a list of consumption entries. Each entry carries
 * cover, name, summary, amount spent and creation time as text. The list is null until set, and
 * entries keep the order they were set in.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 消费记录 (user/getMyConsumeList)
 */
public class ConsumerHistory {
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
         * The cover is an image address string; nothing here loads or validates it.
         */
        private String cover;
        private String name;
        private String summary;
        /**
         * The amount is text, so summing spending across entries needs parsing each one first, and
         * a null or non-numeric value fails that parse.
         */
        private String money;
        /**
         * Kept as raw text with no date parsing here, so any sorting or formatting by time must
         * parse it elsewhere.
         */
        private String create_time;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
