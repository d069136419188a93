/*
 * Holds a response with a code, a message and a nested DataBean carrying one flag string. The flag
 * is read through getData().getFlag(), so data must be set before that chain is used.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 是否开放漫画 (com/checkCartoon)
 */
public class CheckCartoonData {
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
        /**
         * The check is on exact text, so with a case-sensitive equals "ON", "off" or null do not
         * count as "on".
         */
        private String flag;// "on" 显示漫画

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
