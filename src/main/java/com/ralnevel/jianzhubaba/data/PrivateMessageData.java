/*
 * Models the conversation list: data is a plain List of DataBean rows with no paging fields. Each
 * row gives the other user's id, nickname, head_img, unread count, last content and send time, all
 * as Strings.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 私信会话列表
 */
public class PrivateMessageData {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;//对方用户id
        private String nickname;
        private String head_img;
        /**
         * Kept as a String, so a zero check needs a parse; a text compare with "0" would miss a
         * value such as "00".
         */
        private String unread_count;//未读数
        private String last_content;
        /**
         * Text, so sorting by it orders by characters rather than by time unless every value has
         * the same format and width.
         */
        private String send_time;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getUnread_count() {
            return unread_count;
        }

        public String getLast_content() {
            return last_content;
        }

        public String getSend_time() {
            return send_time;
        }
    }
}
