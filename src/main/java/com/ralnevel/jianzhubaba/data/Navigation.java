package com.ralnevel.jianzhubaba.data;

/**
 * 首页导航 (api/common/index/navigation), 现由 Notice 一并返回
 */
public class Navigation {
}
