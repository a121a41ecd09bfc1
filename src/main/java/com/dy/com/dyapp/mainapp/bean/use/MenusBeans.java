/*
 * BaseBean subclass carrying one menu code and an int sequence, both set and read through plain
 * accessors with no checks.
 */
package com.dy.com.dyapp.mainapp.bean.use;

import com.dy.com.dyapp.base.BaseBean;

public class MenusBeans extends BaseBean {
    private String menuCode;
    private int sequence;

    public String getMenuCode() {
        return menuCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
