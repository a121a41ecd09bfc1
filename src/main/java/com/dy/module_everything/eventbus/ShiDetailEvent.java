/*
 * Carries one EverythingDetailBean.DataBean, set by the constructor and replaceable with
 * setDataBean; getDataBean returns the current reference with no copy.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EverythingDetailBean;

public class ShiDetailEvent {
    private EverythingDetailBean.DataBean dataBean;

    public ShiDetailEvent(EverythingDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public EverythingDetailBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(EverythingDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
