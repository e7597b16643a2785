/*
 * Models the paged timeline on a user's own page. The page wrapper holds year groups, and each
 * group holds that year's posts, with the day and month stored as separate fields. Each of the
 * three levels has a list named data, so DataBeanXX, DataBeanX and DataBean tell page, year and
 * post apart.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import java.util.List;

/**
 * 我的：我的主页动态（按年分组的时间线）
 */
public class MimeMasterStationData {

    private int code;
    private String message;
    private DataBeanXX data;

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

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    /**
     * Paging wrapper: current_page 4 with last_page 4 means the last page is loaded.
     */
    public static class DataBeanXX {

        private int current_page;//当前页
        private int last_page;//最后一页
        /**
         * Each element is a year group, so the posts on a page are the sum of the inner lists;
         * groups of 3 and 2 posts make 5.
         */
        private List<DataBeanX> data;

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

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {

            /**
             * Year, day and month are kept as strings, so any date arithmetic needs parsing first.
             */
            private String year;//年份
            private List<DataBean> data;//当年的动态

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private int id;//动态id
                private String day;//日
                /**
                 * A by-name parser matches the JSON key against this field name, so renaming the
                 * field would stop it being filled.
                 */
                private String mouth;//月
                private String name;//圈子名称
                private String content;//内容
                /**
                 * Defaults to 0 if never set, which none of the three listed types uses.
                 */
                private int news_type;//1:文字 2:单图 3:多图
                private String image;//图片，多张以逗号分隔
                /**
                 * Like the other int counts, it stays 0 when missing.
                 */
                private int likes;//点赞数
                private int comments;//评论数
                /**
                 * transient, so parsers that honour the keyword skip it; it starts at 0 and only
                 * setMaxLines writes it.
                 */
                private transient int maxLines;//内容行数（列表展开用）

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                /**
                 * There is no setter for this field, so only parsing or reflection can fill it.
                 */
                public String getMouth() {
                    return mouth;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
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

                public int getLikes() {
                    return likes;
                }

                public void setLikes(int likes) {
                    this.likes = likes;
                }

                public int getComments() {
                    return comments;
                }

                public void setComments(int comments) {
                    this.comments = comments;
                }

                public int getMaxLines() {
                    return maxLines;
                }

                public void setMaxLines(int maxLines) {
                    this.maxLines = maxLines;
                }
            }
        }
    }
}
