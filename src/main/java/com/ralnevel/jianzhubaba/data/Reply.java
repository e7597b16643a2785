/*
 * Models a paged list of replies to a comment: Reply carries code, message and a DataBeanX, which
 * holds total, last_page and the List of DataBean replies. Each reply holds a UserInfoBean for its
 * author and a ReleaseInfoBean for the user replied to. Two more fields, isCheckZK and maxLines,
 * have setters and hold display state for the reply text.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 评论的回复列表
 */
public class Reply {
    private int code;
    private String message;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * total and last_page are stored as given; nothing here checks them against data.size().
         */
        private int total;
        private int last_page;
        /**
         * May be null or empty; nothing here substitutes an empty list.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * reply_id and workers_circle_id have getters but no setters in this class.
         */
        public static class DataBean {
            private int reply_id;
            private int workers_circle_id;
            private String info;
            private String time;
            private UserInfoBean user_info;//回复人
            /**
             * Null when never filled; only the nickname is kept for this user.
             */
            private ReleaseInfoBean release_info;//被回复人
            /**
             * Defaults to false, so every reply starts not expanded until setCheckZK(true) is
             * called; the setter drops the "is" prefix that the getter keeps.
             */
            private boolean isCheckZK;//是否展开
            /**
             * Defaults to 0 until setMaxLines is called, so any code that uses it as a line limit
             * must set it first.
             */
            private int maxLines;//最大行数

            public int getReply_id() {
                return reply_id;
            }

            public int getWorkers_circle_id() {
                return workers_circle_id;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public ReleaseInfoBean getRelease_info() {
                return release_info;
            }

            public boolean isCheckZK() {
                return isCheckZK;
            }

            public void setCheckZK(boolean isCheckZK) {
                this.isCheckZK = isCheckZK;
            }

            public int getMaxLines() {
                return maxLines;
            }

            public void setMaxLines(int maxLines) {
                this.maxLines = maxLines;
            }

            /**
             * Author of the reply, given as user_id, nickname and head_img.
             */
            public static class UserInfoBean {
                private int user_id;
                private String nickname;
                private String head_img;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }
            }

            /**
             * Keeps only the nickname of the user being replied to.
             */
            public static class ReleaseInfoBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
