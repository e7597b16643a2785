/*
 * Holds an update-check result: code and message wrap one DataBean with a status, version text,
 * change notes and a package url.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 版本更新检查
 */
public class Update {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so branch with a switch on 0, 1 and 2; it is 0 until set, which reads as no new
         * version.
         */
        private int status;//状态：0无新版本 1强制更新 2普通更新
        /**
         * version and update_content have getters only, while url can be replaced through setUrl.
         */
        private String version;
        private String update_content;
        private String url;//安装包下载地址

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVersion() {
            return version;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
