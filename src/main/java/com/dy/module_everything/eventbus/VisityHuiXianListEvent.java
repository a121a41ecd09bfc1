/*
 * Wraps a list of visibility records as one event payload. The caller's list reference is kept and
 * returned as is.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.VisityBean;

import java.util.List;

public class VisityHuiXianListEvent {
    private List<VisityBean> viewList;
    public VisityHuiXianListEvent(List<VisityBean> viewList){
        this.viewList=viewList;
    }

    public List<VisityBean> getViewList() {
        return viewList;
    }

    public void setViewList(List<VisityBean> viewList) {
        this.viewList = viewList;
    }
}
