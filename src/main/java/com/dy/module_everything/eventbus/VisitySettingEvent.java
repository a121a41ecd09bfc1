/*
 * Carries the selection state for one user's visibility setting: user code, list position, the
 * employee entries, the selected viewer entries and a has-selection flag. Every value comes in
 * through the constructor and can be replaced by its setter. The flag is stored on its own and is
 * not derived from the selected list, so a caller can set it to disagree with that list.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.VisityBean;

import java.util.ArrayList;
import java.util.List;

public class VisitySettingEvent {
    private String userCode;
    private int position;
    private boolean haseSelected;//是否有选中
    private List<VisityBean.ViewUserList> selected;
    private List<EmployeeBean.DataBean> dataBeanList;
    public VisitySettingEvent(String userCode, int position, List<EmployeeBean.DataBean> dataBeanList, List<VisityBean.ViewUserList> selected, boolean haseSelected){
        this.selected = selected;
        this.haseSelected = haseSelected;
        this.userCode=userCode;
        this.position=position;
        this.dataBeanList=dataBeanList;
    }

    public List<EmployeeBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public int getPosition() {
        return position;
    }

    public List<VisityBean.ViewUserList> getSelected() {
        // A null list is replaced with a new empty list and stored. Callers can add to the result,
        // and later calls return that same list.
        if (selected==null)selected=new ArrayList<>();
        return selected;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isHaseSelected() {
        return haseSelected;
    }

    public void setDataBeanList(List<EmployeeBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setHaseSelected(boolean haseSelected) {
        this.haseSelected = haseSelected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(List<VisityBean.ViewUserList> selected) {
        this.selected = selected;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
