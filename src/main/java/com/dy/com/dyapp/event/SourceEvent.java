/*
 * Event that carries one SourceBean.DataBean, fixed at construction and returned as is by
 * getDataBeans.
 */
package com.dy.com.dyapp.event;

import com.dy.com.dyapp.bean.SourceBean;

public class SourceEvent {
    private SourceBean.DataBean dataBeans;

    public SourceEvent(SourceBean.DataBean dataBeans) {
        this.dataBeans = dataBeans;
    }

    public SourceBean.DataBean getDataBeans() {
        return dataBeans;
    }
}
