package com.ralnevel.jianzhubaba.data;

/**
 * 建造圈分类 (api/bulid/ring/typelist)
 */
public class TypeList {
}
