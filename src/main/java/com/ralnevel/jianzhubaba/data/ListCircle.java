/*
 * Models a paged list of circles: code and message, then DataBeanX holding the paging counters and
 * one DataBean per circle. Unlike Jobs, the counters sit directly under data with no InfoBean
 * layer between. Members are getters only, so values are set solely by reflection.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子列表（分页）
 */
public class ListCircle {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String image;
            private String info;
            /**
             * The member count is a String, so arithmetic on it needs a parse first.
             */
            private String add_user_count;
            /**
             * A primitive boolean, so it reads false when never filled.
             */
            private boolean is_add_circle;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getInfo() {
                return info;
            }

            public String getAdd_user_count() {
                return add_user_count;
            }

            public boolean isIs_add_circle() {
                return is_add_circle;
            }
        }
    }
}
