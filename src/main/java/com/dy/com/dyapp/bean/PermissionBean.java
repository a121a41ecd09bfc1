package com.dy.com.dyapp.bean;

import com.dy.com.dyapp.base.BaseBean;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.List;

/**
 * Answer of permissionTreeByUserCodeV2: the user's menu permissions as a tree (each node's
 * children in PermissionUserDao.children).
 */
public class PermissionBean extends BaseBean {
    private List<PermissionUserDao> data;

    public List<PermissionUserDao> getData() {
        return data;
    }

    public void setData(List<PermissionUserDao> data) {
        this.data = data;
    }
}
