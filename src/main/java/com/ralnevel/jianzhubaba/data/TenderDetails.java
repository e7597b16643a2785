/*
 * Holds the full record of one tender notice: an int code and message wrap a single DataBean with
 * its title, state, countdown, issuer and agency contacts, source link and body. Fields are stored
 * and returned unchanged, and several agency fields can only be read.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 招标公告详情
 */
public class TenderDetails {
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
        private String title;
        /**
         * Held as text, so test it with "1".equals(...) before showing a countdown from time.
         */
        private String type_string;//1 进行中(显示倒计时) 2 已完结
        /**
         * A long, so it can hold counts past the int limit; 90061 seconds is 1 day 1 h 1 min 1 s
         * (86400 + 3600 + 60 + 1). Defaults to 0 until set.
         */
        private long time;//距截止的剩余秒数
        private String user;//招标单位
        private String name;//联系人
        private String date;//发布时间
        private String over_at;//截止时间
        /**
         * proxy, proxy_user, proxy_phone and linkk have getters only, so they can be filled but
         * not changed through this class.
         */
        private String proxy;//代理机构
        private String proxy_user;
        private String proxy_phone;
        private String linkk;//原文链接
        /**
         * Returned exactly as stored; this class does no escaping or trimming of the markup.
         */
        private String content;//富文本正文

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_string() {
            return type_string;
        }

        public void setType_string(String type_string) {
            this.type_string = type_string;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOver_at() {
            return over_at;
        }

        public void setOver_at(String over_at) {
            this.over_at = over_at;
        }

        public String getProxy() {
            return proxy;
        }

        public String getProxy_user() {
            return proxy_user;
        }

        public String getProxy_phone() {
            return proxy_phone;
        }

        public String getLinkk() {
            return linkk;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
