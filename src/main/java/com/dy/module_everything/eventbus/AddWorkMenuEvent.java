/*
 * Mutable holder for a list of AddWorkMenuBean.DataBean items; the constructor and setter keep the
 * caller's reference, and the getter returns it unchanged.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.AddWorkMenuBean;

import java.util.List;

public class AddWorkMenuEvent {
    private List<AddWorkMenuBean.DataBean> dataBeanList;

    public AddWorkMenuEvent(List<AddWorkMenuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public List<AddWorkMenuBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<AddWorkMenuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
