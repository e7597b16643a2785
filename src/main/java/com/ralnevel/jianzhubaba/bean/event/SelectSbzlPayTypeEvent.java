/*
 * Wraps one SbzlDictionaryBean.DataBean.PayTypeBean reference taken in the constructor; the setter
 * can replace it later, and no null check or copy is made either way.
 */
package com.ralnevel.jianzhubaba.bean.event;

import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;

public class SelectSbzlPayTypeEvent {

    private SbzlDictionaryBean.DataBean.PayTypeBean payTypeBean;

    public SelectSbzlPayTypeEvent(SbzlDictionaryBean.DataBean.PayTypeBean payTypeBean) {
        this.payTypeBean = payTypeBean;
    }

    public SbzlDictionaryBean.DataBean.PayTypeBean getPayTypeBean() {
        return payTypeBean;
    }

    public void setPayTypeBean(SbzlDictionaryBean.DataBean.PayTypeBean payTypeBean) {
        this.payTypeBean = payTypeBean;
    }
}
