/*
 * Holds a list of agreement entries, each with an id, type, title and url, wrapped in a code and
 * message.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 协议: 隐私政策、用户协议等的标题和网页地址
 */
public class Treaty {
    /**
     * No field here has a setter, so values can only be read once they are filled.
     */
    private int code;
    private String message;
    /**
     * Null until filled; the getter returns this same list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private String title;
        private String url;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
