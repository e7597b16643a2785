/*
 * Holds one page of the circle feed in nested beans. An outer code and message wrap DataBean,
 * which carries the page numbers and the list of posts. Each DataBeanX post nests one bean for the
 * circle owner's nickname and one for the poster's. The classes only store values through getters
 * and setters and check nothing, so any reference field stays null until something sets it. Like,
 * view and comment counts are kept as strings, so code that changes them must parse and re-format
 * them itself.
 */
package com.example.circle;

import java.util.List;

/**
 * 建造圈：推荐/附近的动态列表
 */
public class CircleListData {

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

    public static class DataBean {

        /**
         * Both page numbers are ints that default to 0, so a page whose numbers were never filled
         * reads as page 0 of 0.
         */
        private int current_page;//当前页
        private int last_page;//最后一页
        /**
         * Starts null until setData is called, so a caller that iterates the posts must check for
         * null first.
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

            private String id;//动态id
            private String circle_id;//圈子id
            /**
             * This field has a getter but no setter, and so do cicle_image, cicle_user_count,
             * circle_add_user_info, add_userinfo, times and district. They can only be filled by
             * code that writes the fields directly, such as reflection-based mapping.
             */
            private String circle_name;//圈子名称
            private String cicle_image;//圈子图片
            private String cicle_user_count;//圈子人数
            private CircleAddUserInfoBean circle_add_user_info;//圈主
            private List<String> head_img;//圈子成员头像
            private String content;//内容
            /**
             * Splitting this on commas gives one element per image, but an empty string gives one
             * empty element rather than none, so callers must skip it.
             */
            private String image;//图片，多张以逗号分隔
            private AddUserinfoBean add_userinfo;//发布人
            private String times;//发布时间
            private String district;//位置
            /**
             * The bean rule puts is in front of a boolean field's name, so the getter for this
             * field is isIs_like.
             */
            private boolean is_like;//是否已点赞
            private String like_count;//点赞数
            private String view;//浏览数
            private String comment_count;//评论数
            /**
             * Marked transient, so Java serialization and serializers that honour the modifier
             * neither read nor write it. It stays null until setType is called, so whatever
             * derives it from image must run after the post is filled.
             */
            private transient String type;//1:文字 2:单图 3:多图（由 image 推出）

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public String getCicle_image() {
                return cicle_image;
            }

            public String getCicle_user_count() {
                return cicle_user_count;
            }

            public CircleAddUserInfoBean getCircle_add_user_info() {
                return circle_add_user_info;
            }

            public List<String> getHead_img() {
                return head_img;
            }

            public void setHead_img(List<String> head_img) {
                this.head_img = head_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public AddUserinfoBean getAdd_userinfo() {
                return add_userinfo;
            }

            public String getTimes() {
                return times;
            }

            public String getDistrict() {
                return district;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public String getLike_count() {
                return like_count;
            }

            public void setLike_count(String like_count) {
                this.like_count = like_count;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Has the same single nickname field as AddUserinfoBean but is a separate type, so one
             * cannot be passed where the other is expected.
             */
            public static class CircleAddUserInfoBean {

                private String nickname;//昵称

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            public static class AddUserinfoBean {

                private String nickname;//昵称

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
