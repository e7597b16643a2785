package com.ralnevel.jianzhubaba.data;

/**
 * 关注/取消关注的返回
 */
public class Addfllow {
}
