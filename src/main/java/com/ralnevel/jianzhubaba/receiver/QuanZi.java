/*
 * Plain holder for one circle_info_id string with a getter and setter.
 */
package com.ralnevel.jianzhubaba.receiver;

public class QuanZi {
    private String circle_info_id;

    public String getCircle_info_id() {
        return circle_info_id;
    }

    public void setCircle_info_id(String circle_info_id) {
        this.circle_info_id = circle_info_id;
    }
}
