/*
 * Event that wraps one TitleBean, given at construction and returned unchanged by getTitleBean.
 */
package com.dy.com.dyapp.event;

import com.dy.lib_common_view.bean.TitleBean;

public class PingTaiEvent {
    private TitleBean titleBean;
    public PingTaiEvent(TitleBean titleBean) {
        this.titleBean = titleBean;
    }

    public TitleBean getTitleBean() {
        return titleBean;
    }
}
