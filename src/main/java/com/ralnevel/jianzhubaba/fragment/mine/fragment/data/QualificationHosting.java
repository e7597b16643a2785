/*
 * Wraps the qualification-hosting entry response: code and message at the top, and a DataBean
 * whose single result string is handed back exactly as stored.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.data;

/**
 * 我的：资质托管入口
 */
public class QualificationHosting {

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
         * Null until set; getResult supplies no default, so callers must handle null.
         */
        private String result;//资质托管信息

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
