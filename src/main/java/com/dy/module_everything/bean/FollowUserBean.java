/*
 * Holds a list of followed-user records, each of which hands targetUserName to BaseIndexPinyinBean
 * through getTarget. The outer bean only stores the list and returns it by reference. The nested
 * DataBean adds two ints, six strings and two flags, all with plain accessors, and getTarget is
 * the only method that does more than return its own field.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.indexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class FollowUserBean extends Basebean{

    /**
     * Null until setData runs. getData returns this same list, so sorting or filtering it in place
     * changes the bean's data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Extends BaseIndexPinyinBean, so each record can be handled wherever that base type is
     * expected.
     */
    public static class DataBean extends  BaseIndexPinyinBean{

        private int id;
        private int targetThingId;
        private String targetUserCode;
        private String targetUserIconUrl;
        private String targetUserName;
        private String targetUserOrgName;
        private String targetUserPositionStatus;
        private String userCode;
        /**
         * Both flags default to false and are exposed through isHasInitiative and isHasBlog.
         */
        private boolean hasInitiative;
        private boolean hasBlog;

        /**
         * Returns targetUserName rather than userCode or targetUserCode, so the base class works
         * from the followed user's name. A null name is returned as is, and changing the name
         * later changes what getTarget reports.
         */
        @Override
        public String getTarget() {
            return targetUserName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTargetThingId() {
            return targetThingId;
        }

        public void setTargetThingId(int targetThingId) {
            this.targetThingId = targetThingId;
        }

        public String getTargetUserCode() {
            return targetUserCode;
        }

        public void setTargetUserCode(String targetUserCode) {
            this.targetUserCode = targetUserCode;
        }

        public String getTargetUserIconUrl() {
            return targetUserIconUrl;
        }

        public void setTargetUserIconUrl(String targetUserIconUrl) {
            this.targetUserIconUrl = targetUserIconUrl;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public void setTargetUserName(String targetUserName) {
            this.targetUserName = targetUserName;
        }

        public String getTargetUserOrgName() {
            return targetUserOrgName;
        }

        public void setTargetUserOrgName(String targetUserOrgName) {
            this.targetUserOrgName = targetUserOrgName;
        }

        public String getTargetUserPositionStatus() {
            return targetUserPositionStatus;
        }

        public void setTargetUserPositionStatus(String targetUserPositionStatus) {
            this.targetUserPositionStatus = targetUserPositionStatus;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public boolean isHasInitiative() {
            return hasInitiative;
        }

        public void setHasInitiative(boolean hasInitiative) {
            this.hasInitiative = hasInitiative;
        }

        public boolean isHasBlog() {
            return hasBlog;
        }

        public void setHasBlog(boolean hasBlog) {
            this.hasBlog = hasBlog;
        }
    }
}
