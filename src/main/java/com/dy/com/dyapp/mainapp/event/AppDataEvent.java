/*
 * Event that carries a code, passed to BaseEvent2, together with a list of PermissionUserDao rows.
 * The list is kept by reference and can be replaced through setListBean.
 */
package com.dy.com.dyapp.mainapp.event;

import com.dy.com.dyapp.base.BaseEvent2;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.List;

public class AppDataEvent extends BaseEvent2 {

    private List<PermissionUserDao> listBean;

    public AppDataEvent(String code, List<PermissionUserDao> listBean) {
        super(code);
        this.listBean = listBean;
    }

    public List<PermissionUserDao> getListBean() {
        return listBean;
    }

    public void setListBean(List<PermissionUserDao> listBean) {
        this.listBean = listBean;
    }

}
