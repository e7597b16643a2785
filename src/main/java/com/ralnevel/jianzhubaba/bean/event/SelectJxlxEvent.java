/*
 * Carries the chosen machine type as a display name and an id.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 选择机械类型（发布设备时）：jxlx 类型名称，id 类型值
 */
public class SelectJxlxEvent {

    /**
     * Display name of the type. It is shown to the user and never used as a key.
     */
    private String jxlx;
    /**
     * Type value, the same kind of value stored in the value field of the dictionary entries.
     */
    private String id;

    public SelectJxlxEvent(String jxlx, String id) {
        this.jxlx = jxlx;
        this.id = id;
    }

    public String getJxlx() {
        return jxlx;
    }

    public void setJxlx(String jxlx) {
        this.jxlx = jxlx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
