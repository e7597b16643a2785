/*
 * Carries the id of the machine type filter for the device hire list.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 设备租赁列表：筛选机械类型（id 为空表示不限）
 */
public class SelectJxlxEvent2 {

    /**
     * Receivers must treat an empty id as no filter, not as a type to match.
     */
    private String id;

    public SelectJxlxEvent2(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
