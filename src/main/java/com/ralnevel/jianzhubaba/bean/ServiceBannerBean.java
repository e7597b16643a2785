/*
 * Holds the response for the service page carousel: a code, a message, and a list of slides, each
 * with a title, a link and an image. All values are strings taken as received.
 */
package com.ralnevel.jianzhubaba.bean;

import java.util.List;

/**
 * 服务页轮播图
 */
public class ServiceBannerBean {

    private int code;
    private String message;
    /**
     * Unlike some other responses, this is a list placed directly under data, not a wrapper
     * object. It stays null when it is absent.
     */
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

        private String title;//标题
        private String url;//链接
        private String image;//图片

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
