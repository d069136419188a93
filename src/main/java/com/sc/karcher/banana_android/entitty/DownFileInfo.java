/*
 * Holds the result of a whole-book download request: a code and a DataBean with the required cost,
 * a download flag, an archive address and a message. The message sits inside data here, unlike
 * BaseResp, which keeps it at the top level.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 整本下载信息 (Book/download)
 */
public class DownFileInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The cost arrives as text, so comparing it with a balance needs parsing first.
         */
        private String need_money;
        /**
         * An int that reads 0 when never set, which does not equal 1, so an unset flag counts as
         * not downloadable.
         */
        private int flag;// 1 可下载
        /**
         * The archive address is only a string here; fetching and unpacking it happen elsewhere.
         */
        private String zip_file;
        private String msg;

        public String getNeed_money() {
            return need_money;
        }

        public void setNeed_money(String need_money) {
            this.need_money = need_money;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getZip_file() {
            return zip_file;
        }

        public void setZip_file(String zip_file) {
            this.zip_file = zip_file;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
