/*
 * Bundles a user code, a list position and the selected viewer entries into one event object, all
 * held by reference exactly as passed in. Each of the three can be replaced later through its
 * setter.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.VisityBean;

import java.util.List;

public class VisityEditSettingEvent {
    /**
     * Stored as given, with no range check against the size of the selected list.
     */
    private int position;
    private String userCode;
    private List<VisityBean.ViewUserList> selectBeanList;
    public VisityEditSettingEvent(String userCode,int position, List< VisityBean.ViewUserList> selectBeanList){
        this.position=position;
        this.userCode=userCode;
        this.selectBeanList = selectBeanList;
    }

    public int getPosition() {
        return position;
    }

    public List<VisityBean.ViewUserList> getSelectBeanList() {
        return selectBeanList;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectBeanList(List<VisityBean.ViewUserList> selectBeanList) {
        this.selectBeanList = selectBeanList;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
