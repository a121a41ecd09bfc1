/*
 * Passes a code to BaseEvent and may carry a list of employee data. The code-only constructor
 * leaves the list null until setDataBean supplies one; the list is stored and returned as given.
 */
package com.dy.module_everything.eventbus;

import com.dy.lib_base.BaseEvent;
import com.dy.module_everything.bean.EmployeeBean;

import java.util.List;

public class AddLeaderEvent extends BaseEvent {
    private List<EmployeeBean.DataBean> dataBean;

    public AddLeaderEvent(String code, List<EmployeeBean.DataBean> dataBean) {
        super(code);
        this.dataBean = dataBean;
    }

    public List<EmployeeBean.DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<EmployeeBean.DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public AddLeaderEvent(String code) {
        super(code);
    }
}
