package com.ralnevel.jianzhubaba.data;

/**
 * App 配置
 */
public class Config {
}
