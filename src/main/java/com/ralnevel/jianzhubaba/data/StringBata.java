/*
 * Pairs a display key with a submitted value and a selection flag, and is Serializable so that a
 * whole instance can be passed along.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;

/**
 * 单选项: 显示文字 key, 提交值 value
 */
public class StringBata implements Serializable {
    private String key;
    private String value;
    /**
     * Not set by the constructor, so each new item starts unselected (false).
     */
    private boolean isxuanzhong;//是否选中

    public StringBata(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }
}
