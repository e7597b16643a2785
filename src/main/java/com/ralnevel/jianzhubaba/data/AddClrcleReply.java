package com.ralnevel.jianzhubaba.data;

/**
 * Describe:评论或回复
 */

public class AddClrcleReply {
}
