/*
 * Holds a list of visibility records as an event payload. The constructor and setter keep the
 * caller's list reference, so getViewList returns that same list.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.VisityBean;

import java.util.List;

public class VisityListEvent {
    private List<VisityBean> viewList;
    public VisityListEvent(List<VisityBean> viewList){
        this.viewList=viewList;
    }

    public List<VisityBean> getViewList() {
        return viewList;
    }

    public void setViewList(List<VisityBean> viewList) {
        this.viewList = viewList;
    }
}
