/*
 * Post detail response: data holds one post with the author id, content, image, type, district,
 * time, view, like and comment counts, and the liker image list. It also holds the viewer's like,
 * collect and follow flags and a nested author with avatar and nickname. Only like_count, is_like
 * and is_collect have setters, so those are the parts a screen can update after the object is
 * filled.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子帖子详情
 */
public class CirclePostInfo {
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
        private int creat_user_id;
        private String content;
        private String image;
        private int news_type;
        private String district;
        private String times;
        private int view;
        private int like_count;
        private int comment_count;
        private List<String> like_user_image;
        private boolean is_like;
        private boolean is_collect;
        private boolean is_follow;
        private AddUserinfoBean add_userinfo;

        public int getId() {
            return id;
        }

        public int getCreat_user_id() {
            return creat_user_id;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getNews_type() {
            return news_type;
        }

        public String getDistrict() {
            return district;
        }

        public String getTimes() {
            return times;
        }

        public int getView() {
            return view;
        }

        public int getLike_count() {
            return like_count;
        }

        /**
         * Independent of is_like, so a like toggle must call both setters. For example, is_like
         * false with like_count 3 becomes true with 4 only if both values are set.
         */
        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<String> getLike_user_image() {
            return like_user_image;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        /**
         * There is no count field for collects, so this flag is the whole collect state.
         */
        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * Read-only, unlike is_like and is_collect.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public AddUserinfoBean getAdd_userinfo() {
            return add_userinfo;
        }

        /**
         * Static nested type, so it exists apart from the post object; head_img and nickname are
         * null if never assigned.
         */
        public static class AddUserinfoBean {
            private String head_img;
            private String nickname;

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
