package com.ralnevel.jianzhubaba.data;

/**
 * 点赞/取消点赞的返回
 */
public class GiveLike {
}
