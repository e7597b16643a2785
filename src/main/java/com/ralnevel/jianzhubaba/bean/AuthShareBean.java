/*
 * Holds a share-content response: a code and a message, plus a data object with the title, text,
 * link and image to share.
 */
package com.ralnevel.jianzhubaba.bean;

/**
 * 分享内容（标题、内容、链接、图片）
 */
public class AuthShareBean {

    private int code;
    private String message;
    /**
     * Null until setData is called or the field is filled some other way, so check it before
     * reading the strings.
     */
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
     * No field has a default, so any value that is never set stays null.
     */
    public static class DataBean {

        private String title;//分享标题
        private String text;//分享内容
        private String url;//分享链接
        private String image;//分享图片

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
