/*
 * Describes the reply that lists the areas and categories a user can pick for bid subscriptions. A
 * code and message envelope wraps a DataBean holding two lists of key, value and selection-flag
 * entries. AreaBean and CategoryBean have the same shape, so code that handles one can be mirrored
 * for the other.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

import java.util.List;

/**
 * 招标订阅：可选的地区与类型
 */
public class DingYueTypeData {

    private int code;
    private String message;
    /**
     * Stays null until it is set or filled, so callers check it before reading either list.
     */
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
         * Has no setter, but the getter returns the field itself, so callers can still change the
         * list's contents in place.
         */
        private List<AreaBean> area;//地区
        private List<CategoryBean> category;//类型

        public List<AreaBean> getArea() {
            return area;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class AreaBean {

            private String key;//名称
            private String value;//值
            /**
             * With this flag a screen can toggle an entry in place with setStatus and then read
             * the chosen entries back from the same list.
             */
            private boolean status;//是否已订阅/选中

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

            public boolean getStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        public static class CategoryBean {

            private String key;//名称
            private String value;//值
            private boolean status;//是否已订阅/选中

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

            public boolean getStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
