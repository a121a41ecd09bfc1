/*
 * Same shape as AddWorkMenuEvent: one replaceable list of AddWorkMenuBean.DataBean, stored and
 * returned by reference, with no copy or null check.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.AddWorkMenuBean;

import java.util.List;

public class AddWorkMenuFinishEvent {
    private List<AddWorkMenuBean.DataBean> dataBeanList;

    public AddWorkMenuFinishEvent(List<AddWorkMenuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public List<AddWorkMenuBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<AddWorkMenuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
