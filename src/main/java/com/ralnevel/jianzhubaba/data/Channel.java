/*
 * Paged news list response: the outer object gives code, message and a data wrapper with page
 * counters and items. Each item carries text, image, type and count fields plus a nested author
 * that holds a nickname. Items and their author type are Serializable, so one item can be handed
 * on whole through Java serialization.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;
import java.util.List;

/**
 * 建造圈资讯列表（分页）
 */
public class Channel {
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

        /**
         * Its one object field, add_user, is of a type that also implements Serializable, as
         * default Java serialization requires for non-transient object fields.
         */
        public static class DataBean implements Serializable {
            private int id;
            private String category;
            private String title;
            private String info;
            private String image;
            private int news_type;
            private String column_type;
            private int view;
            private int counts;
            private int commentscounts;
            private String times;
            private AddUserBean add_user;

            /**
             * Leaves every field at its default: 0 for the ints, null for the strings and for
             * add_user.
             */
            public DataBean() {
            }

            /**
             * Builds a partial item with only id and category. For example, new DataBean(5, "a")
             * gives getId() 5, getCategory() "a", getTitle() null and getView() 0.
             */
            public DataBean(int id, String category) {
                this.id = id;
                this.category = category;
            }

            public int getId() {
                return id;
            }

            public String getCategory() {
                return category;
            }

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getImage() {
                return image;
            }

            public int getNews_type() {
                return news_type;
            }

            public String getColumn_type() {
                return column_type;
            }

            public int getView() {
                return view;
            }

            public int getCounts() {
                return counts;
            }

            public int getCommentscounts() {
                return commentscounts;
            }

            public String getTimes() {
                return times;
            }

            /**
             * Null on an item built by either constructor, so check it before calling
             * getNickname().
             */
            public AddUserBean getAdd_user() {
                return add_user;
            }

            public static class AddUserBean implements Serializable {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
