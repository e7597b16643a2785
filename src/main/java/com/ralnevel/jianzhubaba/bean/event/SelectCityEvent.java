/*
 * Carries the id of the chosen city as a string.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 设备租赁列表：选择城市（id "0" 为不限）
 */
public class SelectCityEvent {

    /**
     * Kept as a string, so the no-limit case is compared as text, not as a number.
     */
    private String id;

    public SelectCityEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
