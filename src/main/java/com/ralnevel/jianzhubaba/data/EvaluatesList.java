/*
 * Holds a list of courses grouped by year. The response's data is a list of year groups, each with
 * its own list of course entries. Fields are read-only and are returned as stored; no sorting or
 * grouping is done here.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 按年份分组的课程列表
 */
public class EvaluatesList {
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
        /**
         * The year label is a string, so the groups keep whatever order they arrive in and are not
         * sorted numerically.
         */
        private String year;
        private List<ListsBean> lists;

        public String getYear() {
            return year;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private int id;
            private String title;
            private String image;
            private String tag;
            private String t_name;
            /**
             * user_num is a string count held separately from user_image, so the size of that list
             * and this number need not agree.
             */
            private String user_num;
            private List<String> user_image;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getTag() {
                return tag;
            }

            public String getT_name() {
                return t_name;
            }

            public String getUser_num() {
                return user_num;
            }

            public List<String> getUser_image() {
                return user_image;
            }
        }
    }
}
