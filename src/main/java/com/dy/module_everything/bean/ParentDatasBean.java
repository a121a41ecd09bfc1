/*
 * Holds a person's full name, position status and icon URL in private fields, each read and
 * written only through its own getter and setter, none of which check or change the value. All
 * three stay null until set.
 */
package com.dy.module_everything.bean;

public class ParentDatasBean {

    private String fullName;
    private String positionStatus;
    private String userIconUrl;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
