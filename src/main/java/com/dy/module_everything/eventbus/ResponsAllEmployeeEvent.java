/*
 * Public field beans holds the given EmployeeBean.DataBean list and stays reassignable.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EmployeeBean;

import java.util.List;

public class ResponsAllEmployeeEvent {
    public List<EmployeeBean.DataBean> beans;

    public ResponsAllEmployeeEvent(List<EmployeeBean.DataBean> beans) {
        this.beans = beans;
    }
}
