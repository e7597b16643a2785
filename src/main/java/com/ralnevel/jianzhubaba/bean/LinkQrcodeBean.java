/*
 * Holds the response for the QR code entry on the user page: a code, a message, and a data object
 * wrapping one QR code record with a title, an image and a link. All values are strings taken as
 * received, with no checks.
 */
package com.ralnevel.jianzhubaba.bean;

/**
 * 我的页面：二维码入口
 */
public class LinkQrcodeBean {

    private int code;
    private String message;
    /**
     * Null until setData runs or the field is filled directly.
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

    public static class DataBean {

        /**
         * No setter exists, so this is set only by writing the field directly. Otherwise it stays
         * null and getQrcode returns null.
         */
        private QrcodeBean qrcode;

        public QrcodeBean getQrcode() {
            return qrcode;
        }

        public static class QrcodeBean {

            private String title;//标题
            private String image;//二维码图片
            private String url;//链接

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
    }
}
