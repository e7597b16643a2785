/*
 * Models the home-page response as one DataBean holding six independent lists, each with its own
 * small item type. Navigation and hot-service items have the same four fields, title, image, tap
 * and url, yet are separate classes, so a change to one does not reach the other. Videos sit one
 * level deeper: each VideoBean wraps its own list of ListsBean entries, so the video cards are two
 * lists down.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 首页数据: 轮播图、导航、热门服务、动态、习题、视频
 */
public class Notice {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is null when the response lacks that key. Only video has a setter, so it is the
     * only list code can replace.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<NavigationBean> navigation;
        private List<HotServerBean> hot_server;
        private List<CollectBean> collect;
        private List<QuestionBean> question;
        private List<VideoBean> video;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<HotServerBean> getHot_server() {
            return hot_server;
        }

        public List<CollectBean> getCollect() {
            return collect;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        /**
         * Lets the video section be swapped without touching the other five lists.
         */
        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * Banner slide with title, content and link_url; it has no image field, unlike
         * NavigationBean and the item types after it.
         */
        public static class BannerBean {
            private String title;
            private String content;//图片地址
            private String link_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }

        /**
         * tap is a String, not a number, so values compare as text: "1.1" and "1.10" stay
         * distinct, while parsed as doubles both would equal 1.1.
         */
        public static class NavigationBean {
            private String title;
            private String image;
            private String tap;//跳转标识 如 1.1
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTap() {
                return tap;
            }

            public void setTap(String tap) {
                this.tap = tap;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Same four fields as NavigationBean in a separate class; a shape change has to be made in
         * both.
         */
        public static class HotServerBean {
            private String title;
            private String image;
            private String tap;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTap() {
                return tap;
            }

            public void setTap(String tap) {
                this.tap = tap;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds one text field, content, and nothing else.
         */
        public static class CollectBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Has title, image and url but no tap field, unlike NavigationBean and HotServerBean.
         */
        public static class QuestionBean {
            private String title;
            private String image;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Adds one level of nesting: the item itself only wraps a list.
         */
        public static class VideoBean {
            /**
             * Has a getter only, so the list inside one VideoBean cannot be replaced from code.
             */
            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            /**
             * One video card. tag, t_name and user_num have getters only, while id, title, image
             * and user_image also have setters.
             */
            public static class ListsBean {
                private int id;
                private String title;
                private String image;
                private String tag;
                private String t_name;//讲师
                /**
                 * Stored as a String apart from user_image; nothing here ties this value to the
                 * size of that list.
                 */
                private String user_num;
                /**
                 * Null until filled; setUser_image replaces the whole list reference.
                 */
                private List<String> user_image;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getTag() {
                    return tag;
                }

                public String getT_name() {
                    return t_name;
                }

                public String getUser_num() {
                    return user_num;
                }

                public List<String> getUser_image() {
                    return user_image;
                }

                public void setUser_image(List<String> user_image) {
                    this.user_image = user_image;
                }
            }
        }
    }
}
