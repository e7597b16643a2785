/*
 * Models a paged ranking: code and message, DataBeanX with current_page and last_page, and one
 * DataBean per user holding a rank, a total and a nested profile. ranking comes from the response
 * rather than from list position, so a row's rank and its index in data differ: the first row may
 * carry ranking 1 while its index is 0.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子贡献榜
 */
public class RankingUserList {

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
         * Null, not empty, when absent, since no initializer is given.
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
            /**
             * Has a getter but no setter, unlike the other fields of this row.
             */
            private int creat_user_id;
            private int ranking;//排名
            /**
             * An int, so an absent total reads as 0.
             */
            private int total;//贡献数
            /**
             * Null when absent, so reading nickname or head_img needs a null check first.
             */
            private UserInfoBean user_info;

            public int getCreat_user_id() {
                return creat_user_id;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * Same fields as the profile in MembersCircle minus info, but a separate class, so one
             * cannot be passed where the other is expected.
             */
            public static class UserInfoBean {
                private int id;
                private String nickname;
                private String head_img;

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
            }
        }
    }
}
