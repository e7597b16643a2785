package com.ralnevel.jianzhubaba.data;

/**
 * 首页轮播图
 */
public class Carousel {
}
