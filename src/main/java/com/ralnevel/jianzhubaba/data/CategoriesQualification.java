/*
 * Response whose data wraps a single info list of key/value options. Each option also carries a
 * client-side selected flag, which is the only state that can change after filling.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;
import java.util.List;

/**
 * 资质托管分类
 */
public class CategoriesQualification {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Only InfoBean is Serializable, so one option can be passed on by itself, while the
         * enclosing DataBean cannot go through Java serialization.
         */
        public static class InfoBean implements Serializable {
            private String key;
            private String value;
            /**
             * Starts false and changes only through setIsxuanzhong.
             */
            private boolean isxuanzhong;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public boolean isIsxuanzhong() {
                return isxuanzhong;
            }

            public void setIsxuanzhong(boolean isxuanzhong) {
                this.isxuanzhong = isxuanzhong;
            }
        }
    }
}
