/*
 * Carries the reply to a listing state change: code and message, plus a DataBean whose info flag
 * is returned as stored.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

/**
 * 修改状态（上下架、删除）的结果
 */
public class StateData {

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
         * Defaults to false until set, so a missing value reads the same as an explicit false.
         */
        private boolean info;//操作后的状态（上架/下架结果）

        public boolean isInfo() {
            return info;
        }

        public void setInfo(boolean info) {
            this.info = info;
        }
    }
}
