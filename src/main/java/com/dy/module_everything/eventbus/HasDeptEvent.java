/*
 * Holds a list of EmployeeTreeBean.CompanyBeans set once in the constructor; getBeans returns that
 * same list, not a copy.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EmployeeTreeBean;

import java.util.List;

public class HasDeptEvent {
    private List<EmployeeTreeBean.CompanyBeans> mBeans;

    public HasDeptEvent(List<EmployeeTreeBean.CompanyBeans> mBeans) {
        this.mBeans = mBeans;
    }

    public List<EmployeeTreeBean.CompanyBeans> getBeans() {
        return mBeans;
    }
}
