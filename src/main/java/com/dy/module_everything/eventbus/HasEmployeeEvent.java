/*
 * Wraps an EmployeeBean.DataBean list set once by the constructor; getBeans returns that list, and
 * changes to it show through.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EmployeeBean;

import java.util.List;

public class HasEmployeeEvent {
    private List<EmployeeBean.DataBean> mBeans;
    public int p;

    public HasEmployeeEvent(List<EmployeeBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }

    public List<EmployeeBean.DataBean> getBeans() {
        return mBeans;
    }
}
