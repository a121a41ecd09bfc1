package com.dy.module_everything.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/*

"fullName": "string",
"orgCode": "string",
"orgName": "string",
"positionStatus": "string",
"userCode": "string",
"userFullName": "string",
"userIconUrl": "string",
"userName": "string",
"userOrgName": "string",
"userPositionStatus": "string"
 */

public class ATeverybodyBean extends RealmObject {
    /**
     * Apart from selected, each field matches a key in the listing above by exact name and case,
     * so renaming a field breaks that match. userCode alone carries @PrimaryKey; orgCode does not.
     */
    public String orgCode;
    @PrimaryKey
    public String userCode;
    /**
     * selected is absent from the listing above and starts false because it is a primitive
     * boolean.
     */
    public boolean selected;
    public String fullName;
    public String orgName;
    public String positionStatus;
    public String userFullName;
    public String userIconUrl;
    public String userName;
    public String userOrgName;
    public String userPositionStatus;

    /**
     * Every field is public as well as having accessors, so writes can bypass these setters.
     */
    public String getFullName() {
        return fullName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public String getUserPositionStatus() {
        return userPositionStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public void setUserPositionStatus(String userPositionStatus) {
        this.userPositionStatus = userPositionStatus;
    }
}
