/*
 * Keeps the current share title, text, link and image link in public static fields shared across
 * the whole process. Each init call overwrites all four for every later reader, so the last call
 * wins. Until init runs, readers see the placeholder defaults.
 */
package com.ralnevel.jianzhubaba.bean;

import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

/**
 * 用作分享四个文字传送
 */

public class ShareString {
    public static String shareTitle = "缺少标题";
    public static String shareText = "缺少内容";
    public static String shareUrl = "http://www.share-home.example/";
    public static String shareImageUrl = "";

    /**
     * Fixed key strings, one per share or item action; they are plain mutable statics, so
     * reassigning one changes it for every user.
     */
    public static String share_wx = "share_wx";//微信
    public static String share_pyq = "share_pyq";//朋友圈
    public static String share_qq = "share_qq";//QQ
    public static String share_qqkj = "share_qqkj";//QQ空间
    public static String share_xlwb = "share_xlwb";//新浪微博
    public static String share_fzlj = "share_fzlj";//复制链接
    public static String share_qz = "share_qz";//圈子
    public static String share_bj = "share_bj";//编辑
    public static String share_sc = "share_sc";//删除
    public static String share_jb = "share_jb";//举报
    public static String share_lh = "share_lh";//拉黑


    public static String wxHint = "您还未安装新微信!";
    public static String qqHint = "您还未安装QQ!";
    public static String wbHint = "您还未安装新浪微博!";


    /**
     * Calls shareBean's getters directly, so a null shareBean throws NullPointerException before
     * any field changes.
     */
    public static void init(AuthShareBean.DataBean shareBean) {
        shareTitle = StringUtils.getString(shareBean.getTitle());
        shareText = StringUtils.getString(shareBean.getText());
        shareUrl = StringUtils.getString(shareBean.getUrl());
        shareImageUrl = StringUtils.getString(shareBean.getImage());
    }

    public static void init(String title, String text, String url, String imageUrl) {
        shareTitle = StringUtils.getString(title);
        shareText = StringUtils.getString(text);
        shareUrl = StringUtils.getString(url);
        shareImageUrl = StringUtils.getString(imageUrl);
    }
}
