/*
 * Read-only response of grouped entries: the outer object gives code and message, data lists the
 * groups, and each group lists child entries with id, title and image. No setters exist, so a
 * filled instance can only be read.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 建造圈（考试培训）分类及其下的课程
 */
public class BuildingClassificationData {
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

        public String getTitle() {
            return title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Being a static nested type, ChildrenBean can be created without a DataBean instance; id
         * reads as 0 if never assigned.
         */
        public static class ChildrenBean {
            private int id;
            private String title;
            private String image;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
