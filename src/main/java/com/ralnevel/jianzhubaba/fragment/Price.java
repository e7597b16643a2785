/*
 * Getter/setter model for price-range options: a status code and message, plus a DataBean whose
 * info list holds key/value pairs. The nesting mirrors the data, so a caller reaches one option as
 * getData().getInfo().get(i). data and info stay null until set, so check each level before
 * indexing.
 */
package com.ralnevel.jianzhubaba.fragment;

import java.util.List;

/**
 * 价格区间选项
 */
public class Price {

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

        private List<InfoBean> info;//价格区间

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Both fields are strings, so a numeric value arrives as text and must be parsed if it is
         * compared as a number.
         */
        public static class InfoBean {

            private String key;//名称
            private String value;//值

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
