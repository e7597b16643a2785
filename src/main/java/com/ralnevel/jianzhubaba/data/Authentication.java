package com.ralnevel.jianzhubaba.data;

/**
 * Describe:实名认证
 */

public class Authentication  {
}
