/*
 * Models a category response as a three-level tree: a list of DataBean roots, each holding
 * ChildrenBeanX nodes with a key, a value and their own ChildrenBean leaves, which carry only a
 * key and a value. Leaves have no children list, so the tree stops at that depth. Reaching a leaf
 * means walking getData(), getChildren() and getChildren() again, checking each list for null,
 * since none is set by default.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子分类 (所有分类 / 创办圈子类型)
 */
public class TagListData {
    private int code;
    private String message;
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

    /**
     * A root holds no key or value of its own, only its children.
     */
    public static class DataBean {
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {
            private String key;
            private String value;
            private List<ChildrenBean> children;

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

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf entry; it has the same key and value pair as its parent type but nothing
             * nested.
             */
            public static class ChildrenBean {
                private String key;
                private String value;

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
}
