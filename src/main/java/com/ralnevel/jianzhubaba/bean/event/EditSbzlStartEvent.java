/*
 * Signals entering or leaving edit mode for one list, given by type.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 我的设备租赁：进入/退出编辑状态（type 0:出租 1:求租）
 */
public class EditSbzlStartEvent {

    /**
     * Has no setter, so it is fixed at construction. Only type can change later.
     */
    private boolean isStart;
    private int type;

    public EditSbzlStartEvent(boolean isStart, int type) {
        this.isStart = isStart;
        this.type = type;
    }

    public boolean isStart() {
        return isStart;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
