/*
 * Holds a message-detail response: the BaseBean fields plus one data object. That object describes
 * two users, the one in the user* fields and the one in the targetUser* fields. Each has a code,
 * name, org name, position status and icon URL, together with a record id and a status. There is
 * no logic beyond getting and setting values.
 */
package com.dy.com.dyapp.mainapp.bean;

import com.dy.com.dyapp.base.BaseBean;

public class MsgDetailBean extends BaseBean {


    /**
     * data is null until it is set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user* and targetUser* fields form two parallel sets of the same five attributes. Nothing
     * here ties them together or checks that they differ.
     */
    public static class DataBean {

        /**
         * The primitive id reads 0 when no value was ever set.
         */
        private int id;
        private String userCode;
        private String userName;
        private String userOrgName;
        private String userPositionStatus;
        private String userIconUrl;
        /**
         * The targetUser* fields mirror the user* fields above, one for one, for the second party.
         */
        private String targetUserCode;
        private String targetUserName;
        private String targetUserOrgName;
        private String targetUserPositionStatus;
        private String targetUserIconUrl;
        /**
         * status is a plain int that reads 0 when unset. Nothing in this class gives its values a
         * meaning.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getUserCode() {
            return userCode;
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

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getTargetUserCode() {
            return targetUserCode;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public String getTargetUserOrgName() {
            return targetUserOrgName;
        }

        public String getTargetUserPositionStatus() {
            return targetUserPositionStatus;
        }

        public String getTargetUserIconUrl() {
            return targetUserIconUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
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

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public void setTargetUserCode(String targetUserCode) {
            this.targetUserCode = targetUserCode;
        }

        public void setTargetUserName(String targetUserName) {
            this.targetUserName = targetUserName;
        }

        public void setTargetUserOrgName(String targetUserOrgName) {
            this.targetUserOrgName = targetUserOrgName;
        }

        public void setTargetUserPositionStatus(String targetUserPositionStatus) {
            this.targetUserPositionStatus = targetUserPositionStatus;
        }

        public void setTargetUserIconUrl(String targetUserIconUrl) {
            this.targetUserIconUrl = targetUserIconUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
