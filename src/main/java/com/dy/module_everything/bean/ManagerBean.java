package com.dy.module_everything.bean;

import java.io.Serializable;

/** A responsible leader of a thing, sent by userCode. */
public class ManagerBean implements Serializable {

    private String userCode;

    public String getUserCode() { return userCode; }
    public void setUserCode(String userCode) { this.userCode = userCode; }
}
