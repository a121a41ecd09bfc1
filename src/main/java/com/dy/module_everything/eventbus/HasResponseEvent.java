/*
 * Wraps an EmployeeBean.DataBean list given to the constructor; getBeans returns it unchanged and
 * uncopied.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EmployeeBean;

import java.util.List;

public class HasResponseEvent {
    private List<EmployeeBean.DataBean> mBeans;

    public HasResponseEvent(List<EmployeeBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }

    public List<EmployeeBean.DataBean> getBeans() {
        return mBeans;
    }
}
