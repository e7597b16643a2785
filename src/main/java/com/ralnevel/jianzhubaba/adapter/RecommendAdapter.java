package com.ralnevel.jianzhubaba.adapter;

/**
 * 首页推荐的适配器; 首页只声明了它, 没有建立它
 */
public class RecommendAdapter {
}
