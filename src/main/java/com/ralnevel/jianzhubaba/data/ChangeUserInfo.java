package com.ralnevel.jianzhubaba.data;

/**
 * 修改用户信息的返回
 */
public class ChangeUserInfo {
}
