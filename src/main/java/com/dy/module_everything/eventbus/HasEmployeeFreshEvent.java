/*
 * Holds an EmployeeBean.DataBean list fixed at construction; getBeans returns the caller's list
 * itself, not a copy.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EmployeeBean;

import java.util.List;

public class HasEmployeeFreshEvent {
    private List<EmployeeBean.DataBean> mBeans;

    public HasEmployeeFreshEvent(List<EmployeeBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }

    public List<EmployeeBean.DataBean> getBeans() {
        return mBeans;
    }
}
