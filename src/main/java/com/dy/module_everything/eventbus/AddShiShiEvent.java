/*
 * Mutable holder for one list of ShiShiListBean.DataBean items; the reference is stored and
 * returned as given, with no copy or null check.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.ShiShiListBean;

import java.util.List;

public class AddShiShiEvent {
    private List<ShiShiListBean.DataBean> dataBeanList;

    public AddShiShiEvent(List<ShiShiListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public List<ShiShiListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<ShiShiListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
