/*
 * Plain data holder for seven string values: a user's code, name, head image URL, department code
 * and department name, plus receiverUser and advicesTitleType. It has no logic; each field has one
 * getter and one setter, and any field never set stays null.
 */
package com.dy.newsvictory.bean;

/**
 * Its userCode, userHeadUrl and userName match the three fields of NewsVictoryBean's
 * ZanUserListBean, though the two types share no code.
 */
public class DianZanBean {

    private String advicesTitleType;

    private String receiverUser;

    private String userCode;

    private String userDeptCode;

    private String userDeptName;

    private String userHeadUrl;

    private String userName;

    public String getAdvicesTitleType() {
        return advicesTitleType;
    }

    public String getReceiverUser() {
        return receiverUser;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserDeptCode() {
        return userDeptCode;
    }

    public String getUserDeptName() {
        return userDeptName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdvicesTitleType(String advicesTitleType) {
        this.advicesTitleType = advicesTitleType;
    }

    public void setReceiverUser(String receiverUser) {
        this.receiverUser = receiverUser;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserDeptCode(String userDeptCode) {
        this.userDeptCode = userDeptCode;
    }

    public void setUserDeptName(String userDeptName) {
        this.userDeptName = userDeptName;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
