/*
 * Models the reply-list response for one equipment-rental comment. A code and a message wrap data,
 * whose own data field holds the page of replies. Each reply carries its id, text, time, like
 * count and like flag, plus nested objects for the replier, the replied-to user and the replied-to
 * text.
 */
package com.ralnevel.jianzhubaba.bean;

import java.util.List;

/**
 * 设备租赁：一条评论下的回复列表
 */
public class CommentInfoBean {

    private int code;
    private String message;
    /**
     * Two levels of nesting: getData().getData() returns the list of replies.
     */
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

    public static class DataBeanXX {

        private List<DataBeanX> data;//回复列表（分页）

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {

            private String id;//回复id
            private String commnet_info;//回复内容
            private String created_at;//回复时间
            /**
             * like_count and is_like both have setters, so they can be changed on the bean in
             * memory. Nothing here keeps the two consistent with each other.
             */
            private int like_count;//点赞数
            private boolean is_like;//是否已点赞
            private UserInfoBean user_info;//回复人
            private UserReplyBean user_reply;//被回复的人
            private CommentReplyBean comment_reply;//被回复的内容

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommnet_info() {
                return commnet_info;
            }

            public void setCommnet_info(String commnet_info) {
                this.commnet_info = commnet_info;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * Neither user_reply nor comment_reply has a setter, so no code in this class assigns
             * them, and the getters return null unless the fields were filled directly.
             */
            public UserReplyBean getUser_reply() {
                return user_reply;
            }

            public CommentReplyBean getComment_reply() {
                return comment_reply;
            }

            /**
             * Identity of the replier: id, nickname and head image address.
             */
            public static class UserInfoBean {

                private String id;
                private String nickname;
                private String head_img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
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

            /**
             * Carries only the nickname of the user being replied to.
             */
            public static class UserReplyBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            /**
             * Carries only the text of the reply being answered, under the same commnet_info name
             * as the reply itself.
             */
            public static class CommentReplyBean {

                private String commnet_info;

                public String getCommnet_info() {
                    return commnet_info;
                }

                public void setCommnet_info(String commnet_info) {
                    this.commnet_info = commnet_info;
                }
            }
        }
    }
}
