/*
 * Holds one SbzlDictionaryBean.DataBean.DeviceHireTypeBean reference, given at construction and
 * replaceable through the setter; the class itself neither copies nor checks it.
 */
package com.ralnevel.jianzhubaba.bean;

import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;

public class SelectSbzlCzTypeEvent {

    /**
     * May be null, since neither the constructor nor the setter rejects null.
     */
    private SbzlDictionaryBean.DataBean.DeviceHireTypeBean deviceHireTypeBean;

    public SelectSbzlCzTypeEvent(SbzlDictionaryBean.DataBean.DeviceHireTypeBean deviceHireTypeBean) {
        this.deviceHireTypeBean = deviceHireTypeBean;
    }

    public SbzlDictionaryBean.DataBean.DeviceHireTypeBean getDeviceHireTypeBean() {
        return deviceHireTypeBean;
    }

    public void setDeviceHireTypeBean(SbzlDictionaryBean.DataBean.DeviceHireTypeBean deviceHireTypeBean) {
        this.deviceHireTypeBean = deviceHireTypeBean;
    }
}
