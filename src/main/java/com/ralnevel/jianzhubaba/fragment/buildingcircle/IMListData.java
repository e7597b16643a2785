/*
 * Model for a batch of chat history: code, message, mode and a list of DataBean entries. Unlike
 * the other result models here, code is a String, so compare it with equals rather than as a
 * number.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import java.util.List;

/**
 * WebSocket 推送：mode=list 的历史消息
 */
public class IMListData {

    private String code;
    private String message;
    private String mode;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Matches IMData.Mess in its display fields, adds peerUserName, and has no token or mode.
     * Every field has a setter.
     */
    public static class DataBean {

        private String id;
        private String type;//1:我的文字 2:对方文字 3:我的图片 4:对方图片
        private String userImg;//发送人头像
        private String peerUserID;//对方用户id
        private String peerUserName;//对方昵称
        private String text;//文字内容或图片地址
        private String time;//显示时间
        private String timestamp;//时间戳
        /**
         * Defaults to false when absent, so a time label shows only where this is explicitly true.
         */
        private boolean showtime;//是否显示时间

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getPeerUserID() {
            return peerUserID;
        }

        public void setPeerUserID(String peerUserID) {
            this.peerUserID = peerUserID;
        }

        public String getPeerUserName() {
            return peerUserName;
        }

        public void setPeerUserName(String peerUserName) {
            this.peerUserName = peerUserName;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public boolean isShowtime() {
            return showtime;
        }

        public void setShowtime(boolean showtime) {
            this.showtime = showtime;
        }
    }
}
