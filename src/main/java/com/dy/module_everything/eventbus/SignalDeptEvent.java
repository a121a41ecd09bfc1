/*
 * Packages one company entry from the employee tree with its parent department record so both
 * travel as a single event; only the parent reference can be replaced after construction.
 */
package com.dy.module_everything.eventbus;

import com.dy.lib_db.dao.CompanyDeptDao;
import com.dy.module_everything.bean.EmployeeTreeBean;

public class SignalDeptEvent {
    private EmployeeTreeBean.CompanyBeans mBean;
    private CompanyDeptDao parentBean;

    public SignalDeptEvent(EmployeeTreeBean.CompanyBeans bean, CompanyDeptDao parent) {
        mBean = bean;
        parentBean = parent;
    }

    public EmployeeTreeBean.CompanyBeans getBean() {
        return mBean;
    }

    public CompanyDeptDao getParentBean() {
        return parentBean;
    }

    public void setParentBean(CompanyDeptDao parentBean) {
        this.parentBean = parentBean;
    }
}
