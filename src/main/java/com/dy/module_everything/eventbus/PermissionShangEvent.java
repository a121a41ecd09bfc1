package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.PermissionBean;

import java.util.List;

/** Carries the permission list chosen on the new-thing screen to the permission screen. */
public class PermissionShangEvent {

    private List<PermissionBean> permissionBeanList;

    public PermissionShangEvent(List<PermissionBean> permissionBeanList) {
        this.permissionBeanList = permissionBeanList;
    }

    public List<PermissionBean> getPermissionBeanList() {
        return permissionBeanList;
    }
}
