/*
 * Circle detail response: data gives id, name, image, description, two counts, creator name, a
 * joined flag and a list of member image addresses. None of these can be changed after filling.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子详情
 */
public class CircleInfo {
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
        private int id;
        private String name;
        private String image;
        private String info;
        /**
         * These two counts are strings, not ints, so arithmetic or comparison on them needs
         * parsing first; each is null if never assigned.
         */
        private String clicre_list_count;
        private String user_count_count;
        private String creat_user_name;
        private boolean is_add;
        /**
         * Null rather than empty if never assigned, so check it before iterating.
         */
        private List<String> user_image;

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

        public String getClicre_list_count() {
            return clicre_list_count;
        }

        public String getUser_count_count() {
            return user_count_count;
        }

        public String getCreat_user_name() {
            return creat_user_name;
        }

        public boolean isIs_add() {
            return is_add;
        }

        public List<String> getUser_image() {
            return user_image;
        }
    }
}
