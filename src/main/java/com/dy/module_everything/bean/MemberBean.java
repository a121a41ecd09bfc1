/*
 * Holds one member as a userCode plus userName pair; both are plain strings, stored and returned
 * unchanged.
 */
package com.dy.module_everything.bean;

import java.io.Serializable;

/** A member of a thing. */
public class MemberBean implements Serializable {

    private String userCode;
    private String userName;

    public String getUserCode() { return userCode; }
    public void setUserCode(String userCode) { this.userCode = userCode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
