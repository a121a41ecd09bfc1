/*
 * Event that wraps a single TitleBean, passed to the constructor and returned by getTitleBean.
 */
package com.dy.com.dyapp.event;

import com.dy.lib_common_view.bean.TitleBean;

public class ZhuanHuaEvent {
    private TitleBean titleBeans;

    public ZhuanHuaEvent(TitleBean titleBean) {
        this.titleBeans = titleBean;
    }

    public TitleBean getTitleBean() {
        return titleBeans;
    }
}
