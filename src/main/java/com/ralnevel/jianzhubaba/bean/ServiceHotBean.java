/*
 * Holds the response for the hot services on the search page: a code, a message, and a list of
 * entries that each carry only a title.
 */
package com.ralnevel.jianzhubaba.bean;

import java.util.List;

/**
 * 热门服务（搜索页）
 */
public class ServiceHotBean {

    private int code;
    private String message;
    /**
     * Null until it is set or filled directly. An empty list and an absent list are different
     * cases for callers.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only field in each entry, so there is no separate id to pass along.
         */
        private String title;//热门服务名称

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
