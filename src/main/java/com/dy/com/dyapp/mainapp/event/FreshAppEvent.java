/*
 * Event that carries a code, passed to BaseEvent2, together with a list of PermissionUserDao rows.
 * The list is stored as given and can be replaced through setDaoList.
 */
package com.dy.com.dyapp.mainapp.event;

import com.dy.com.dyapp.base.BaseEvent2;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.List;

public class FreshAppEvent extends BaseEvent2 {

    List<PermissionUserDao> daoList;

    public FreshAppEvent(String code, List<PermissionUserDao> daoList) {
        super(code);
        this.daoList = daoList;
    }

    public List<PermissionUserDao> getDaoList() {
        return daoList;
    }

    public void setDaoList(List<PermissionUserDao> daoList) {
        this.daoList = daoList;
    }
}
