/*
 * Carries the machine type picked after a search, as a display name and an id.
 */
package com.ralnevel.jianzhubaba.bean.event;

/**
 * 搜索后选择机械类型：jxlx 类型名称，id 类型值
 */
public class SelectJxlxEvent3 {

    /**
     * Same layout as SelectJxlxEvent. A separate class lets subscribers tell the two sources apart
     * by event type.
     */
    private String jxlx;
    private String id;

    public SelectJxlxEvent3(String jxlx, String id) {
        this.jxlx = jxlx;
        this.id = id;
    }

    public String getJxlx() {
        return jxlx;
    }

    public void setJxlx(String jxlx) {
        this.jxlx = jxlx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
