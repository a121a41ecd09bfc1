/*
 * Carries one EmployeeBean.DataBean in a private data field behind a getter and setter, beneath
 * Basebean.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

public class ThingUserBean extends Basebean{
    private EmployeeBean.DataBean data;

    public EmployeeBean.DataBean getData() {
        return data;
    }

    public void setData(EmployeeBean.DataBean data) {
        this.data = data;
    }
}
