/*
 * Paged comment list response for circle posts: data holds page counters and top-level comments.
 * Each comment has an author id, content, time, like count and like flag, a delete flag, display
 * state, the author and a list of sub-comments that name sender and recipient. Like count, like
 * flag, line limit and expanded flag have setters; the other fields stay as filled.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子帖子的评论列表（分页）
 */
public class ComnentsInfo {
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
            private int comments_user_id;
            private String content;
            private String times;
            /**
             * setLike_count_count and setIs_like are independent, so a toggle must update both;
             * for example, is_like true with like_count_count 5 becomes false with 4.
             */
            private int like_count_count;
            private boolean is_like;
            /**
             * Read through getIs_del; it defaults to false and has no setter.
             */
            private boolean is_del;
            /**
             * maxLines starts at 0 and checkZK at false until their setters run; nothing in this
             * type derives them from content.
             */
            private int maxLines;
            private boolean checkZK;
            private CommentsUserBean comments_user;
            /**
             * Null rather than empty if never assigned, so check it before iterating.
             */
            private List<CommnetsListBean> commnets_list;

            public int getId() {
                return id;
            }

            public int getComments_user_id() {
                return comments_user_id;
            }

            public String getContent() {
                return content;
            }

            public String getTimes() {
                return times;
            }

            public int getLike_count_count() {
                return like_count_count;
            }

            public void setLike_count_count(int like_count_count) {
                this.like_count_count = like_count_count;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public boolean getIs_del() {
                return is_del;
            }

            public int getMaxLines() {
                return maxLines;
            }

            public void setMaxLines(int maxLines) {
                this.maxLines = maxLines;
            }

            public boolean isCheckZK() {
                return checkZK;
            }

            public void setCheckZK(boolean checkZK) {
                this.checkZK = checkZK;
            }

            public CommentsUserBean getComments_user() {
                return comments_user;
            }

            public List<CommnetsListBean> getCommnets_list() {
                return commnets_list;
            }

            /**
             * Author of the top-level comment; its id is an int, the same type as
             * comments_user_id.
             */
            public static class CommentsUserBean {
                private int id;
                private String nickname;
                private String head_img;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_img() {
                    return head_img;
                }
            }

            /**
             * Each sub-comment keeps its own maxLines and checkZK, so expanding one leaves the
             * parent comment and the other sub-comments unchanged.
             */
            public static class CommnetsListBean {
                private String content;
                private String times;
                private int maxLines;
                private boolean checkZK;
                /**
                 * The sender carries id, nickname and avatar, while the recipient carries only a
                 * nickname, so this type gives no recipient id.
                 */
                private FromUserInfoBean from_user_info;
                private ToUserInfoBean to_user_info;

                public String getContent() {
                    return content;
                }

                public String getTimes() {
                    return times;
                }

                public int getMaxLines() {
                    return maxLines;
                }

                public void setMaxLines(int maxLines) {
                    this.maxLines = maxLines;
                }

                public boolean isCheckZK() {
                    return checkZK;
                }

                public void setCheckZK(boolean checkZK) {
                    this.checkZK = checkZK;
                }

                public FromUserInfoBean getFrom_user_info() {
                    return from_user_info;
                }

                public ToUserInfoBean getTo_user_info() {
                    return to_user_info;
                }

                public static class FromUserInfoBean {
                    private int id;
                    private String nickname;
                    private String head_img;

                    public int getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getHead_img() {
                        return head_img;
                    }
                }

                /**
                 * Holds only a nickname; to_user_info is null if never assigned, so check it
                 * before reading.
                 */
                public static class ToUserInfoBean {
                    private String nickname;

                    public String getNickname() {
                        return nickname;
                    }
                }
            }
        }
    }
}
