package com.ralnevel.jianzhubaba.data;

/**
 * Describe:添加圈子或删除圈子
 */

public class AddDelCircle  {
}
