/*
 * Constants give each screen a fixed Chinese display name, used as its page label. No two of the
 * 37 values are the same, so each label maps back to exactly one constant. The names are used as
 * they stand; they follow no shared prefix rule, and two of them begin with a lowercase letter.
 * Because these are compile-time constants, code that uses one gets the string built in. A changed
 * value therefore reaches that code only when it is compiled again.
 */
package com.ralnevel.jianzhubaba;

/**
 * 页面统计(友盟)用的页面名称
 */
public class PageTitleBean {
    public static final String FbQyzpFra = "发布企业招聘";
    public static final String FbRcjlFra = "发布人才简历";
    public static final String FbXmzgFra = "发布项目找工";
    public static final String FbZBzFra = "发布找班组";
    public static final String FbZgrFra = "发布找工人";
    public static final String FbZzcsFra = "发布资质出售";
    public static final String FbZzsgFra = "发布资质收购";
    public static final String FwPageFra = "服务";
    public static final String HomePageFra = "首页";
    public static final String MinePageFra = "我的";
    public static final String QyzpDelFra = "企业招聘详情";
    public static final String QyzpListFra = "企业招聘列表";
    public static final String QzFra = "圈子";
    public static final String QzfjFra = "圈子附近";
    public static final String QzgzFra = "圈子关注";
    public static final String QztjFra = "圈子推荐";
    public static final String QzxqFra = "圈子详情";
    public static final String RcjbListFra = "人才简历列表";
    public static final String RcjlDelFra = "人才简历详情";
    public static final String SbZlDelAct = "设备租赁详情";
    public static final String SbczListFra = "设备出租列表";
    public static final String SbqzListFra = "设备求租列表";
    public static final String SbzlPlListAct = "设备租赁评论";
    public static final String XmzgDelFra = "项目找工详情";
    public static final String XmzgListFra = "项目找工列表";
    public static final String XwxqFra = "新闻详情";
    public static final String ZbggListFra = "招标公告列表";
    public static final String ZbzDelFra = "找班组详情";
    public static final String ZbzListFra = "找班组列表";
    public static final String ZgrDelFra = "找工人详情";
    public static final String ZgrListFra = "找工人列表";
    public static final String ZzcsDelFra = "资质出售详情";
    public static final String ZzcsListFra = "资质出售列表";
    public static final String ZzsgDelFra = "资质收购详情";
    public static final String ZzsgListFra = "资质收购列表";
    public static final String searchSbZlAct = "搜索设备租赁";
    public static final String startAct = "启动页";
}
