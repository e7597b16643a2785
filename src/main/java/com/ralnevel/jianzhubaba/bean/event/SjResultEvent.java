/*
 * Carries a single boolean flag, fixed by the constructor and changeable later through setSj.
 */
package com.ralnevel.jianzhubaba.bean.event;

public class SjResultEvent {
    private boolean isSj;

    public SjResultEvent(boolean isSj) {
        this.isSj = isSj;
    }

    public boolean isSj() {
        return isSj;
    }

    public void setSj(boolean sj) {
        isSj = sj;
    }
}
