/*
 * Carries the result of a successful delete, with an optional int flag.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 删除发布成功（flag：设备租赁 0:出租 1:求租；其它发布不带 flag 时为 -1）
 */
public class DeleteFbSuccessEvent {

    /**
     * The no-arg constructor keeps this -1, so a receiver can tell an untagged delete apart from
     * flag 0.
     */
    private int flag = -1;

    public DeleteFbSuccessEvent() {
    }

    public DeleteFbSuccessEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
