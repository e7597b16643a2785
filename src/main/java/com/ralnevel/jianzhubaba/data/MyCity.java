/*
 * Three-level region tree in which each level has a numeric value, a label and, except the last, a
 * list of the next level's type as children. Only the middle level carries a selection flag. Every
 * level has setters, so the tree can be edited in place after it is loaded.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 省市区三级数据 (assets/city.json): 省 -> 市 -> 区
 */
public class MyCity {
    /**
     * A numeric code; label holds the region's text.
     */
    private int value;
    private String label;
    private List<ChildrenBeanX> children;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * 市
     */
    public static class ChildrenBeanX {
        private int value;
        private String label;
        /**
         * False unless set, and changed only through setIsxuanzhong, so selection state lives in
         * these objects and lasts as long as they do.
         */
        private boolean isxuanzhong;//是否选中
        /**
         * Null when a city has no district list, so loops over it need a null check.
         */
        private List<ChildrenBean> children;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isIsxuanzhong() {
            return isxuanzhong;
        }

        public void setIsxuanzhong(boolean isxuanzhong) {
            this.isxuanzhong = isxuanzhong;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * 区
         */
        public static class ChildrenBean {
            private int value;
            private String label;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
