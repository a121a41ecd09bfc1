package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.PermissionBean;

import java.util.List;

/** Carries the permission list back to the one-user setting screen. */
public class PermissionHuiXianEvent {

    private List<PermissionBean> permissionBeanList;

    public PermissionHuiXianEvent(List<PermissionBean> permissionBeanList) {
        this.permissionBeanList = permissionBeanList;
    }

    public List<PermissionBean> getPermissionBeanList() {
        return permissionBeanList;
    }
}
