/*
 * Profile model for a circle user: code and message wrap a DataBean with avatar, nickname, sex,
 * intro, follow state and four integer counts. Fields keep Java defaults until set (null strings,
 * false, 0), so an absent count reads as 0.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

/**
 * 圈子用户主页信息
 */
public class CircleUserinfo {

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

        private String head_img;//头像
        private String nickname;//昵称
        /**
         * Kept as a string, so compare it with equals rather than ==.
         */
        private String sex;//性别
        private String info;//简介
        /**
         * The boolean accessor follows the field name, which is why it is isIs_follow.
         */
        private boolean is_follow;//是否已关注
        private int like_count;
        private int blike_count;
        private int likes_count;
        private int circle_count;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        /**
         * blike_count and likes_count have getters only, unlike like_count and circle_count.
         */
        public int getBlike_count() {
            return blike_count;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public int getCircle_count() {
            return circle_count;
        }

        public void setCircle_count(int circle_count) {
            this.circle_count = circle_count;
        }
    }
}
