/*
 * Holds one type_key string from the constructor; null is not rejected and comes back unchanged.
 */
package com.ralnevel.jianzhubaba.bean.event;

public class UpXwListEvent {
    private String type_key;

    public UpXwListEvent(String type_key) {
        this.type_key = type_key;
    }



    public String getType_key() {
        return type_key;
    }

    public void setType_key(String type_key) {
        this.type_key = type_key;
    }
}
