/*
 * One banner item: a title, the link opened on tap and, in content, the image address. The
 * constructor sets all three and setters can change them.
 */
package com.ralnevel.jianzhubaba.bean;

/**
 * 轮播图一项（首页、服务页共用）
 */
public class BannerBeanMy {

    private String title;//标题
    private String link_url;//点击跳转的链接
    private String content;//图片地址

    /**
     * Argument order is title, link, then image address.
     */
    public BannerBeanMy(String title, String link_url, String content) {
        this.title = title;
        this.link_url = link_url;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
