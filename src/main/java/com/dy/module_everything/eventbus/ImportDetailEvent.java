/*
 * Holds one ImpotDetailBean.DataBean, set in the constructor and replaceable through setDataBeans;
 * the getter returns the current reference as is.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.ImpotDetailBean;

public class ImportDetailEvent {
    private ImpotDetailBean.DataBean dataBeans;

    public ImportDetailEvent(ImpotDetailBean.DataBean dataBeans) {
        this.dataBeans = dataBeans;
    }

    public ImpotDetailBean.DataBean getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(ImpotDetailBean.DataBean dataBeans) {
        this.dataBeans = dataBeans;
    }
}
