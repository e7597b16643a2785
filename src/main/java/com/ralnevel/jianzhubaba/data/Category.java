/*
 * Service category response: data is a list of groups, each with a title, a child list and a check
 * flag. Each child gives title, url, tap, image, icon and status. The group's check flag is the
 * only field with a setter, so everything else stays as it was filled.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 服务分类
 */
public class Category {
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
        private String title;
        private List<ChildrenBean> children;
        /**
         * False until setCheck is called. Each group keeps its own flag, so marking one group
         * leaves every other group as it was.
         */
        private boolean check;

        public String getTitle() {
            return title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class ChildrenBean {
            private String title;
            private String url;
            private String tap;
            private String image;
            private String icon;
            /**
             * Read-only here, unlike the group-level check flag.
             */
            private boolean status;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getTap() {
                return tap;
            }

            public String getImage() {
                return image;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
