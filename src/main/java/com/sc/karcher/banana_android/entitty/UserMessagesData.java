/*
 * My-messages response holding only a list of DataBean messages, each with title, create_time and
 * content as Strings. Unlike most responses here, it has no code or msg field.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 我的消息 (User/getMyMessage)
 */
public class UserMessagesData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * The time is kept as text, so ordering messages by it relies on its string form sorting
         * the same way as the times it stands for.
         */
        private String create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
