/*
 * Carries one int flag that identifies which list a publish or delete affected.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 设备租赁发布（或删除）成功（flag 0:出租 1:求租）
 */
public class FbSbzlSuccessEvent {

    /**
     * No default is set, so the constructor is the only way to choose the flag.
     */
    private int flag;

    public FbSbzlSuccessEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
