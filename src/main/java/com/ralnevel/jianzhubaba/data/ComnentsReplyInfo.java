/*
 * Holds one circle comment together with one page of its replies as nested plain objects. The top
 * level carries a status code and message beside DataBeanXX, which pairs the comment (DataBean)
 * with the reply page (ReplyBean) and a like flag. Nearly every field is exposed read-only through
 * getters. The only writable state is maxLines and checkZK, on the comment and on each reply,
 * which callers can set after the object is filled.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 一条圈子评论及其回复（回复分页）
 */
public class ComnentsReplyInfo {
    /**
     * Status code of the response. Nothing here ties the code to whether data is set, so callers
     * should check both before reading the payload.
     */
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
        /**
         * Like flag for the comment as a whole, held beside the comment rather than inside
         * DataBean.
         */
        private boolean is_like;
        private DataBean data;
        private ReplyBean reply;

        public boolean isIs_like() {
            return is_like;
        }

        public DataBean getData() {
            return data;
        }

        public ReplyBean getReply() {
            return reply;
        }

        public static class DataBean {
            private String content;
            private String times;
            /**
             * maxLines and checkZK are the only DataBean fields with setters, so they can change
             * after the rest is filled. They belong to each object and are not shared between
             * comments.
             */
            private int maxLines;
            private boolean checkZK;
            private CommentsUserBean comments_user;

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

            public CommentsUserBean getComments_user() {
                return comments_user;
            }

            /**
             * Author of the top comment. It has the same three fields as FromUserInfoBean on a
             * reply, but the two are separate types and are not interchangeable.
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
        }

        public static class ReplyBean {
            /**
             * current_page, last_page and total describe where this page of replies sits. data
             * holds the replies of this page, not necessarily all total replies.
             */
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

            /**
             * One reply. Unlike the top comment, it has its own id and an is_del flag, and it
             * names both the sender and the addressee.
             */
            public static class DataBeanX {
                private int id;
                private String content;
                private String times;
                private boolean is_del;
                /**
                 * This is the same per-object mutable pair as on the comment, so setting it on one
                 * reply leaves the other replies unchanged.
                 */
                private int maxLines;
                private boolean checkZK;
                private FromUserInfoBean from_user_info;
                private ToUserInfoBean to_user_info;

                public int getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public String getTimes() {
                    return times;
                }

                public boolean isIs_del() {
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
                 * The addressee of a reply carries only a nickname, with no id or image, so it
                 * cannot stand in where FromUserInfoBean's id is needed.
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
