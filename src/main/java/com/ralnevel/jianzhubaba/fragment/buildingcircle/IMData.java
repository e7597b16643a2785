/*
 * Holds one private-chat conversation as a list of Mess entries. Each Mess carries display fields
 * (avatar, time, showtime) alongside request fields (token, peer id, mode). The constructor fills
 * everything except mode, which stays null until setMode is called.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import java.util.List;

/**
 * 私信会话；Mess 既是列表项，也是经 WebSocket 发送的 JSON 消息
 */
public class IMData {

    /**
     * Has only a setter here; the list is stored by reference.
     */
    private List<Mess> messList;//当前会话的消息

    public void setMessList(List<Mess> messList) {
        this.messList = messList;
    }

    public static class Mess {

        private String id;//消息id（拉取历史时为最早一条的id）
        private String type;//1:我的文字 2:对方文字 3:我的图片 4:对方图片
        private String userImg;//头像
        private String token;//登录凭证 X-Authorization
        private String peerUserID;//对方用户id
        private String text;//文字内容或图片地址
        private String time;//显示时间
        private String timestamp;//时间戳
        private boolean showtime;//是否显示时间
        /**
         * Not a constructor argument, so it must be set separately whenever it is needed.
         */
        private String mode;//auth:认证 send:发送 list:拉取记录 read:已读

        /**
         * Eight of the nine arguments are strings in a fixed order, so swapping time and
         * timestamp, for example, compiles silently.
         */
        public Mess(String id, String type, String userImg, String token, String peerUserID, String text, String time, String timestamp, boolean showtime) {
            this.id = id;
            this.type = type;
            this.userImg = userImg;
            this.token = token;
            this.peerUserID = peerUserID;
            this.text = text;
            this.time = time;
            this.timestamp = timestamp;
            this.showtime = showtime;
        }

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPeerUserID() {
            return peerUserID;
        }

        public void setPeerUserID(String peerUserID) {
            this.peerUserID = peerUserID;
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

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
