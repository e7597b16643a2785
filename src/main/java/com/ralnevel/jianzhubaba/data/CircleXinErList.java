/*
 * Paged post list response: data holds current_page, last_page, total and a list of posts. Each
 * post has ids, circle id and name, content, image, type, district, two time strings, view, like
 * and comment counts, liker images, the viewer's like and follow flags, a nested author and a
 * nested content summary. No field has a setter, so the whole structure is read-only once filled,
 * unlike the single-post detail type, whose like state can change.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 圈子帖子列表（分页）
 */
public class CircleXinErList {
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

    /**
     * Page counters sit beside the item list. Reading any of them needs the outer getData() to be
     * non-null first, and a counter that was never assigned reads as 0.
     */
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
            private int creat_user_id;
            /**
             * circle_id is a string while id and creat_user_id are ints, so compare it with equals
             * rather than ==, and parse it where a number is needed.
             */
            private String circle_id;
            private String circle_name;
            private String content;
            private String image;
            private int news_type;
            private String district;
            /**
             * Two separate time fields are kept, times and created_at, both as strings; neither is
             * parsed or checked here.
             */
            private String times;
            private String created_at;
            private int view;
            private int like_count;
            private int comment_count;
            private List<String> like_user_image;
            /**
             * Both flags default to false and cannot be changed through this type.
             */
            private boolean is_like;
            private boolean is_follow;
            private AddUserinfoBean add_userinfo;
            private UserCircleContentBean user_circle_content;

            public int getId() {
                return id;
            }

            public int getCreat_user_id() {
                return creat_user_id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public String getCircle_name() {
                return circle_name;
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

            public String getCreated_at() {
                return created_at;
            }

            public int getView() {
                return view;
            }

            public int getLike_count() {
                return like_count;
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

            public boolean isIs_follow() {
                return is_follow;
            }

            public AddUserinfoBean getAdd_userinfo() {
                return add_userinfo;
            }

            public UserCircleContentBean getUser_circle_content() {
                return user_circle_content;
            }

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

            /**
             * Holds one nickname and one comment text, not a list; the field that holds it is null
             * if never assigned, so check before reading.
             */
            public static class UserCircleContentBean {
                private String nickname;
                private String comments;

                public String getNickname() {
                    return nickname;
                }

                public String getComments() {
                    return comments;
                }
            }
        }
    }
}
