/*
 * Paged comment list response: data holds page counters and a list of comments. Each comment has
 * an author id, text, time, like count and like flag, display state, author info and a reply
 * block, whose list holds replies with their own author and the user replied to. Every type from a
 * comment down is Serializable. The like count, like state, line limit and expanded flag have
 * setters, so a screen can update them in place.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表（分页），每条评论带回复
 */
public class Comment {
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

        /**
         * Its object fields user_info and reply, and every type nested under them, also implement
         * Serializable, as default Java serialization requires for non-transient object fields.
         */
        public static class DataBeanX implements Serializable {
            private int id;
            private int user_id;
            private String info;
            private String time;
            /**
             * Like total for this comment. setCounts does not touch userlikes, so a like toggle
             * must update both; for example, userlikes false with counts 2 becomes true with 3.
             */
            private int counts;
            private boolean userlikes;
            private int is_check;
            /**
             * maxLines starts at 0 and checkZK at false until their setters run; nothing in this
             * type derives them from info.
             */
            private int maxLines;
            private boolean checkZK;
            private UserInfoBean user_info;
            private ReplyBean reply;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getInfo() {
                return info;
            }

            public String getTime() {
                return time;
            }

            public int getCounts() {
                return counts;
            }

            public void setCounts(int counts) {
                this.counts = counts;
            }

            public boolean isUserlikes() {
                return userlikes;
            }

            public void setUserlikes(boolean userlikes) {
                this.userlikes = userlikes;
            }

            //详情页以 is_likes 读写同一个点赞状态
            public boolean isIs_likes() {
                return userlikes;
            }

            /**
             * Both name pairs share userlikes, so setIs_likes(true) makes isUserlikes() return
             * true as well.
             */
            public void setIs_likes(boolean is_likes) {
                this.userlikes = is_likes;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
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

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public ReplyBean getReply() {
                return reply;
            }

            /**
             * Author of a top-level comment; each reply entry uses its own nested UserInfoBean
             * with the same three fields.
             */
            public static class UserInfoBean implements Serializable {
                private int user_id;
                private String nickname;
                private String head_img;

                public int getUser_id() {
                    return user_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_img() {
                    return head_img;
                }
            }

            public static class ReplyBean implements Serializable {
                /**
                 * counts is stored apart from data, so nothing here makes it equal data.size();
                 * data is null if never assigned.
                 */
                private int counts;
                private List<DataBean> data;

                public int getCounts() {
                    return counts;
                }

                public List<DataBean> getData() {
                    return data;
                }

                /**
                 * Inside this class the simple name UserInfoBean means the type nested here, not
                 * DataBeanX.UserInfoBean, so the two are not assignable to each other.
                 */
                public static class DataBean implements Serializable {
                    private String info;
                    private String time;
                    /**
                     * Each reply keeps its own line limit and expanded flag, so expanding one
                     * reply leaves its parent comment and the other replies unchanged.
                     */
                    private int maxLines;
                    private boolean checkZK;
                    private UserInfoBean user_info;
                    /**
                     * Holds the user being replied to, with release_id and nickname; null if never
                     * assigned.
                     */
                    private ReleaseInfoBean release_info;

                    public String getInfo() {
                        return info;
                    }

                    public String getTime() {
                        return time;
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

                    public UserInfoBean getUser_info() {
                        return user_info;
                    }

                    public ReleaseInfoBean getRelease_info() {
                        return release_info;
                    }

                    public static class UserInfoBean implements Serializable {
                        private int user_id;
                        private String nickname;
                        private String head_img;

                        public int getUser_id() {
                            return user_id;
                        }

                        public String getNickname() {
                            return nickname;
                        }

                        public String getHead_img() {
                            return head_img;
                        }
                    }

                    public static class ReleaseInfoBean implements Serializable {
                        private int release_id;
                        private String nickname;

                        public int getRelease_id() {
                            return release_id;
                        }

                        public String getNickname() {
                            return nickname;
                        }
                    }
                }
            }
        }
    }
}
