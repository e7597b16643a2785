/*
 * Single news-detail response: data holds one item with ids, category, title, body, video,
 * creation time, counts and the viewer's like and follow flags. No field has a setter, so those
 * flags show only what the object was filled with and do not change when the user acts.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 资讯详情
 */
public class ChannelDetails {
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
        private int user_id;
        private String category;
        private String category_name;
        private String title;
        private String info;
        private String video;
        private String created_at;
        private int counts;
        private int commentscounts;
        /**
         * Both flags default to false if never assigned, so a missing value reads the same as not
         * liked or not followed.
         */
        private boolean is_likes;
        private boolean is_follow;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCategory() {
            return category;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getVideo() {
            return video;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getCounts() {
            return counts;
        }

        public int getCommentscounts() {
            return commentscounts;
        }

        public boolean isIs_likes() {
            return is_likes;
        }

        public boolean isIs_follow() {
            return is_follow;
        }
    }
}
