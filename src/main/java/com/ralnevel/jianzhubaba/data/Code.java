package com.ralnevel.jianzhubaba.data;

/**
 * 发送验证码的返回
 */
public class Code {
}
