/*
 * Registration result holding a message and a DataBean whose only field is usertoken.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 注册结果 (User/doRegister)
 */
public class RegisterData {
    private String msg;
    private DataBean data;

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
        /**
         * Holds the token string as given; nothing here stores or validates it.
         */
        private String usertoken;

        public String getUsertoken() {
            return usertoken;
        }

        public void setUsertoken(String usertoken) {
            this.usertoken = usertoken;
        }
    }
}
