package com.ralnevel.jianzhubaba.data;

/**
 * 首页热门服务
 */
public class HotServer {
}
