/*
 * Models the paged "my comments" reply. A code and message envelope holds a page wrapper with the
 * page numbers and a list of comments, and each comment carries its author and the post it
 * answers. The transient fields sit beside the server data, so one object holds both the parsed
 * values and the row's expand state.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import java.util.List;

/**
 * 我的：我的评论
 */
public class MimeCommentsData {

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
         * For example, current_page 2 with last_page 5 leaves pages 3 to 5, and loading can stop
         * once the two values are equal.
         */
        private int current_page;//当前页
        private int last_page;//最后一页
        /**
         * Holds one page of comments; the field is null, not empty, if it is never set.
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

            private String content;//评论内容
            private String created_at;//评论时间
            private UserinfoBean userinfo;//评论人
            private CircleInfoBean circle_info;//被评论的动态
            /**
             * transient makes Gson and Java serialization skip these three fields, so each parsed
             * object starts with 0, 0 and false, and the list code has to set them.
             */
            private transient int maxLines;//内容行数（列表展开用）
            private transient int maxLines2;//折叠后行数（列表展开用）
            private transient boolean isCheckZK;//是否展开

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            public void setUserinfo(UserinfoBean userinfo) {
                this.userinfo = userinfo;
            }

            /**
             * circle_info has no setter, so within this class it can only be filled by
             * reflection-based parsing.
             */
            public CircleInfoBean getCircle_info() {
                return circle_info;
            }

            public int getMaxLines() {
                return maxLines;
            }

            public void setMaxLines(int maxLines) {
                this.maxLines = maxLines;
            }

            /**
             * maxLines2 has a setter but no getter, so outside code can store it but cannot read
             * it back.
             */
            public void setMaxLines2(int maxLines2) {
                this.maxLines2 = maxLines2;
            }

            public boolean isCheckZK() {
                return isCheckZK;
            }

            /**
             * false by default, so every row starts unexpanded until this is called.
             */
            public void setCheckZK(boolean checkZK) {
                isCheckZK = checkZK;
            }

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

            public static class CircleInfoBean {

                private int id;//动态id
                private int circle_type;//所属圈子id
                private String name;//圈子名称
                /**
                 * Defaults to 0 if never set, which is none of the three listed types.
                 */
                private int news_type;//1:文字 2:单图 3:多图
                /**
                 * Splitting on commas gives the image list; for example, "a.jpg,b.jpg" gives two
                 * entries, and a single image has no comma.
                 */
                private String image;//图片，多张以逗号分隔
                private String content;//动态内容
                /**
                 * An int that stays 0 when not set, so 0 cannot tell "no comments" apart from
                 * "missing".
                 */
                private int comments;//评论数

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * circle_type has only a getter, so it is read-only through this class.
                 */
                public int getCircle_type() {
                    return circle_type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getNews_type() {
                    return news_type;
                }

                public void setNews_type(int news_type) {
                    this.news_type = news_type;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getComments() {
                    return comments;
                }

                public void setComments(int comments) {
                    this.comments = comments;
                }
            }
        }
    }
}
