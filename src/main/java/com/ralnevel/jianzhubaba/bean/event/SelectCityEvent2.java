/*
 * Carries a city switch in the address picker: a left label, a right label and a coordinate
 * string.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 选择设备地址时切换城市：left 省/城市名，right 显示的地址，location "经度,纬度"
 */
public class SelectCityEvent2 {

    private String left;
    private String right;
    /**
     * Kept as a single "longitude,latitude" string. Nothing here splits or checks it, so receivers
     * must parse it themselves.
     */
    private String location;

    public SelectCityEvent2(String left, String right, String location) {
        this.left = left;
        this.right = right;
        this.location = location;
    }

    /**
     * left and right have getters only, so they are fixed once the event is built.
     */
    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
