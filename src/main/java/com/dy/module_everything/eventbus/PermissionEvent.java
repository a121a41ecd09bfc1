/*
 * Pairs a code, passed to BaseEvent, with a list of PermissionBean and a single PermissionBean.
 * Both can be supplied at construction or later through setters. The code-only constructor leaves
 * both null.
 */
package com.dy.module_everything.eventbus;

import com.dy.lib_base.BaseEvent;
import com.dy.module_everything.bean.PermissionBean;

import java.util.List;

public class PermissionEvent extends BaseEvent {
    private List<PermissionBean> permissionBeanList;
    private PermissionBean bean;

    /**
     * Stores both references as given, with no null check and no copy of the list.
     */
    public PermissionEvent(String code, List<PermissionBean> permissionBeanList, PermissionBean bean) {
        super(code);
        this.permissionBeanList = permissionBeanList;
        this.bean = bean;
    }

    public PermissionBean getBean() {
        return bean;
    }

    public List<PermissionBean> getPermissionBeanList() {
        return permissionBeanList;
    }

    public void setBean(PermissionBean bean) {
        this.bean = bean;
    }

    public void setPermissionBeanList(List<PermissionBean> permissionBeanList) {
        this.permissionBeanList = permissionBeanList;
    }

    public PermissionEvent(String code) {
        super(code);
    }
}
