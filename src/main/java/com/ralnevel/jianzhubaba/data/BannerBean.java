/*
 * Immutable banner entry: the constructor sets the image address and the title once, and only the
 * title can be read back.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 首页轮播图的一项：图片地址和标题
 */
public class BannerBean {
    private String imgUrl;
    private String title;

    public BannerBean(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
