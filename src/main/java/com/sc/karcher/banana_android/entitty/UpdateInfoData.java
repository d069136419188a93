/*
 * Version-update response: an int status code and a DataBean with a version name, a summary and a
 * download url.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 版本更新信息 (com/getVersion)
 */
public class UpdateInfoData {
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
         * Unlike the outer int code, this code is a String version name, so comparing versions
         * needs parsing. Compared as plain strings, "1.10.0" sorts before "1.9.0".
         */
        private String code;// 版本名，如 1.3.0
        private String summary;
        private String download_url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }
    }
}
