/*
 * Holds a response whose data is a list of records. Each record carries nine string fields, an int
 * id, three boolean flags and a nested list of lockout entries. All types are plain fields with
 * accessors and no logic: nothing is validated, and fields stay null, 0 or false until set. The
 * list setters keep the very list passed in, so later changes to that list show through the
 * getters. The shared response fields come from BaseBean.
 */
package com.dy.com.dyapp.views;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

public class ProBean extends BaseBean{


    /**
     * Null until set. getData returns this same list, so callers must check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the response list. It is static, so it can be created without a ProBean
     * instance.
     */
    public static class DataBean {


        private String businessOpportunityCode;
        private String businessOpportunityName;
        private String contructionStatus;
        private String decorationAddress;
        private String estateName;
        private String followUpDeptMobile;
        private String groupId;
        private boolean isHolidayWorking;
        /**
         * A primitive int, so an unset id reads as 0 rather than null.
         */
        private int id;
        /**
         * The three boolean fields keep an is prefix in their names while their setters drop it
         * (setSeclection, setHolidayWorking, setWeekendWrking). This follows the JavaBeans pattern
         * for boolean properties, where the getter starts with is.
         */
        private boolean isSeclection;
        private String sendOrderStatus;
        private String statusText;
        private boolean isWeekendWrking;
        /**
         * Stored exactly as given; it may be null or empty, and the getter returns the same list.
         */
        private List<LockoutRecoredBean> lockoutRecored;

        public String getBusinessOpportunityCode() {
            return businessOpportunityCode;
        }

        public String getBusinessOpportunityName() {
            return businessOpportunityName;
        }

        public String getContructionStatus() {
            return contructionStatus;
        }

        public String getDecorationAddress() {
            return decorationAddress;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getFollowUpDeptMobile() {
            return followUpDeptMobile;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public List<LockoutRecoredBean> getLockoutRecored() {
            return lockoutRecored;
        }


        public String getSendOrderStatus() {
            return sendOrderStatus;
        }

        public String getStatusText() {
            return statusText;
        }

        public boolean isHolidayWorking() {
            return isHolidayWorking;
        }

        public boolean isSeclection() {
            return isSeclection;
        }

        public boolean isWeekendWrking() {
            return isWeekendWrking;
        }

        public void setBusinessOpportunityCode(String businessOpportunityCode) {
            this.businessOpportunityCode = businessOpportunityCode;
        }

        public void setBusinessOpportunityName(String businessOpportunityName) {
            this.businessOpportunityName = businessOpportunityName;
        }

        public void setContructionStatus(String contructionStatus) {
            this.contructionStatus = contructionStatus;
        }

        public void setDecorationAddress(String decorationAddress) {
            this.decorationAddress = decorationAddress;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public void setFollowUpDeptMobile(String followUpDeptMobile) {
            this.followUpDeptMobile = followUpDeptMobile;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHolidayWorking(boolean holidayWorking) {
            isHolidayWorking = holidayWorking;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLockoutRecored(List<LockoutRecoredBean> lockoutRecored) {
            this.lockoutRecored = lockoutRecored;
        }

        public void setSeclection(boolean seclection) {
            isSeclection = seclection;
        }


        public void setSendOrderStatus(String sendOrderStatus) {
            this.sendOrderStatus = sendOrderStatus;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setWeekendWrking(boolean weekendWrking) {
            isWeekendWrking = weekendWrking;
        }

        /**
         * One lockout entry. Start and end times are held as strings and are not parsed or
         * compared here, so any format or ordering check is left to the code that reads them.
         */
        public static class LockoutRecoredBean {

            /**
             * The field name starts with a capital letter, but the accessors are the usual
             * getInfoId and setInfoId.
             */
            private int InfoId;
            private String lockoutEndTime;
            private String lockoutReason;
            private String lockoutStartTime;
            private String preContructionStatus;
            private String stopSource;

            public int getInfoId() {
                return InfoId;
            }

            public String getLockoutEndTime() {
                return lockoutEndTime;
            }

            public String getLockoutReason() {
                return lockoutReason;
            }

            public String getLockoutStartTime() {
                return lockoutStartTime;
            }

            public String getPreContructionStatus() {
                return preContructionStatus;
            }

            public String getStopSource() {
                return stopSource;
            }

            public void setInfoId(int infoId) {
                InfoId = infoId;
            }

            public void setLockoutEndTime(String lockoutEndTime) {
                this.lockoutEndTime = lockoutEndTime;
            }

            public void setLockoutReason(String lockoutReason) {
                this.lockoutReason = lockoutReason;
            }

            public void setLockoutStartTime(String lockoutStartTime) {
                this.lockoutStartTime = lockoutStartTime;
            }

            public void setPreContructionStatus(String preContructionStatus) {
                this.preContructionStatus = preContructionStatus;
            }

            public void setStopSource(String stopSource) {
                this.stopSource = stopSource;
            }
        }
    }
}
