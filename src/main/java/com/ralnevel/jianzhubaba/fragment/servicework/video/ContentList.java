/*
 * Holds one page of comments on a video course: code and message, then a DataBeanX with page
 * numbers and a list of DataBean comments. Each comment points to a UserinfoBean with the
 * commenter's avatar and nickname. All types are plain holders; unset fields keep Java defaults
 * and nothing is checked.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import java.util.List;

/**
 * 视频课程评价列表
 */
public class ContentList {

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

    /**
     * current_page and last_page are stored as given; nothing relates them to each other or to the
     * list size.
     */
    public static class DataBeanX {

        private int current_page;//当前页
        private int last_page;//最后一页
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

        /**
         * Returns the held list itself, not a copy, and null if it was never set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String content;//评价内容
            /**
             * score has a getter but no setter, unlike the other fields; it reads 0 until
             * assigned, and no range is enforced.
             */
            private int score;//评分
            private String time;//时间
            private UserinfoBean userinfo;//评价人

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getScore() {
                return score;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * May be null, so code reading head_img or nickname must check it first.
             */
            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            public void setUserinfo(UserinfoBean userinfo) {
                this.userinfo = userinfo;
            }

            /**
             * Commenter details nested in each comment; both fields are strings stored as given.
             */
            public static class UserinfoBean {

                private String head_img;//头像
                private String nickname;//昵称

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
            }
        }
    }
}
