/*
 * Region list response: each entry has an id, a name and a selected flag. The name and the flag
 * have setters, so a list can be relabelled and marked locally.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 省/市/区列表
 */
public class City {
    private int code;
    private String message;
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
        private String name;
        /**
         * False until setIsxuanzhong is called. Each entry keeps its own flag, so a single choice
         * means clearing the other entries by hand.
         */
        private boolean isxuanzhong;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIsxuanzhong() {
            return isxuanzhong;
        }

        public void setIsxuanzhong(boolean isxuanzhong) {
            this.isxuanzhong = isxuanzhong;
        }
    }
}
