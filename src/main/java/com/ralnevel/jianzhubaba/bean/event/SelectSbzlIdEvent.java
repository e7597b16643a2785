/*
 * Carries the id of a device ticked or unticked in edit mode.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 我的设备租赁（编辑状态）：选中待删除的设备 id，取消选中时为空
 */
public class SelectSbzlIdEvent {

    /**
     * Starts as an empty string, so the no-arg constructor means nothing is selected. The one-arg
     * constructor can still store null if it is passed null.
     */
    private String id = "";

    public SelectSbzlIdEvent() {
    }

    public SelectSbzlIdEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
