/*
 * Wraps one PoiBean reference, set by the constructor and replaceable through the setter; no
 * copying or validation happens.
 */
package com.ralnevel.jianzhubaba.bean.event;

import com.ralnevel.jianzhubaba.bean.PoiBean;

public class SelectSbAddressEvent {

    private PoiBean dataBean;

    public SelectSbAddressEvent(PoiBean dataBean) {
        this.dataBean = dataBean;
    }

    public PoiBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(PoiBean dataBean) {
        this.dataBean = dataBean;
    }
}
