/*
 * Models a paged list of users, each with a like count, a follow flag and a nested profile. Unlike
 * the read-only list models, every level here has setters, so a row can be changed in place: after
 * setIs_follow(true), later isIs_follow() calls on that same object return true, and anything
 * holding the object sees it. Paging uses only current_page and last_page under DataBeanX.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子成员 / 我的粉丝 列表
 */
public class MembersCircle {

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
        private int current_page;
        private int last_page;
        /**
         * There is no total field here, unlike ListCircle, so page counts are the only paging
         * data.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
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

        public static class DataBean {
            private int like_count;//粉丝数
            private boolean is_follow;//是否已关注
            /**
             * Null when absent, so getUser_info().getNickname() throws a NullPointerException
             * unless the profile is checked first.
             */
            private UserInfoBean user_info;

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * id is an int here, while PrivateMessageData keeps its user id as a String, so
             * matching users across the two needs a conversion.
             */
            public static class UserInfoBean {
                private int id;
                private String nickname;
                private String head_img;
                private String info;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }
            }
        }
    }
}
