package com.sc.karcher.banana_android.jpush.bean;

/**
 * Extras of a JPush notification (Gson): which page to open and the book it points at.
 */
public class JpushNotificationMsgBean {
    private String page;//跳转页面 1..9
    private String book_id;
    private String book_number;//章节
    private String book_type;//1 小说

    public String getPage() {
        return page;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_number() {
        return book_number;
    }

    public String getBook_type() {
        return book_type;
    }
}
