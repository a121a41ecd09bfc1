/*
 * Holds one SelectTypeBean.DataBean, given at construction and replaceable through setDataBean;
 * the getter returns the current reference unchanged.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.SelectTypeBean;

public class SelectTypeEvent {
    private SelectTypeBean.DataBean dataBean;

    public SelectTypeEvent(SelectTypeBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SelectTypeBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SelectTypeBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
