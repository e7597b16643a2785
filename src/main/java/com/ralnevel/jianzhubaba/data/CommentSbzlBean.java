/*
 * Paged comment list response for equipment rental: data holds page counters and comments. Each
 * comment has string ids, comment text, creation time, comment and like counts, the author's
 * nickname and avatar, and a like flag. Only like_count and is_like can change after filling,
 * through their setters.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 设备租赁的评论列表（分页）
 */
public class CommentSbzlBean {
    private int code;
    private String message;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private int current_page;
        private int last_page;
        private int total;
        private List<DataBeanX> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            /**
             * Both ids are strings here, so compare them with equals rather than ==, and parse
             * them before any numeric use.
             */
            private String id;
            private String comment_user_id;
            private String commnet_info;
            private String created_at;
            private int comment_count;
            private String nickname;
            private String head_img;
            /**
             * Separate from is_like, so a like toggle needs both setters; for example, is_like
             * false with like_count 0 becomes true with 1.
             */
            private int like_count;
            private boolean is_like;

            public String getId() {
                return id;
            }

            public String getComment_user_id() {
                return comment_user_id;
            }

            public String getCommnet_info() {
                return commnet_info;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }
        }
    }
}
