/*
 * Carries an updated location as a single "longitude,latitude" string.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 定位坐标更新："经度,纬度"
 */
public class ZbEvent {

    /**
     * Has a getter only, so the value is fixed when the event is built.
     */
    private String zb;

    public ZbEvent(String zb) {
        this.zb = zb;
    }

    public String getZb() {
        return zb;
    }
}
