/*
 * Carries one customer record. The outer class adds a single nested DataBean to what BaseBean
 * provides. DataBean holds the customer's profile, house and decoration details as plain mutable
 * fields. Callers fill an instance through the setters and read it back through the getters. No
 * method validates, converts or copies anything, so every getter returns exactly the last value
 * set, or the Java default when nothing was set. Dates and codes stay as strings and are never
 * parsed here.
 */
package com.dy.com.dyapp.mainapp.bean.message;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

public class CustomInfoBean extends BaseBean {

    /**
     * Null until setData is called; a caller reading getData().getCustomerName() must check for
     * null first, or a NullPointerException follows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created without an outer CustomInfoBean, for
     * example new CustomInfoBean.DataBean(), and attached afterwards through setData.
     */
    public static class DataBean {

        /**
         * Age is kept as a string separate from birthday; nothing derives one from the other, so
         * the two can disagree.
         */
        private String age;
        private String appCustomerCode;
        private String birthday;
        private String bloodType;
        private String businessCode;
        private String businessName;
        /**
         * The three headcounts are independent ints. totalPeopleNum is not computed from
         * childPeopleNum and oldPeopleNum, so setting child to 1 and old to 2 leaves total at
         * whatever it was, 0 if never set.
         */
        private int childPeopleNum;
        /**
         * conArea and decorationBudget are doubles defaulting to 0.0, so an unset value reads the
         * same as an explicit zero.
         */
        private double conArea;
        private String customerCode;
        private String customerName;
        private double decorationBudget;
        private String decorationNowCode;
        /**
         * Both expected dates are raw strings with no enforced format; ordering or comparing them
         * needs parsing by the caller.
         */
        private String expectedDecorationDate;
        private String expectedMoveDate;
        private String favoriteStyle;
        private String houseAddress;
        private String housePurposeCode;
        private String houseStructureCode;
        private String houseTypeCode;
        private String importantLevel;
        private String intentionStyleCode;
        private String loanType;
        private int oldPeopleNum;
        private String phone;
        private String professional;
        private String profilePhoto;
        private String salesProcessName;
        private String sex;
        private int totalPeopleNum;
        /**
         * Null until setLabelList runs; no empty list is created by default, so iterating without
         * a check can throw.
         */
        private List<String> labelList;

        public String getAge() {
            return age;
        }

        public String getAppCustomerCode() {
            return appCustomerCode;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getChildPeopleNum() {
            return childPeopleNum;
        }

        public double getConArea() {
            return conArea;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public double getDecorationBudget() {
            return decorationBudget;
        }

        public String getDecorationNowCode() {
            return decorationNowCode;
        }

        public String getExpectedDecorationDate() {
            return expectedDecorationDate;
        }

        public String getExpectedMoveDate() {
            return expectedMoveDate;
        }

        public String getFavoriteStyle() {
            return favoriteStyle;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public String getHousePurposeCode() {
            return housePurposeCode;
        }

        public String getHouseStructureCode() {
            return houseStructureCode;
        }

        public String getHouseTypeCode() {
            return houseTypeCode;
        }

        public String getImportantLevel() {
            return importantLevel;
        }

        public String getIntentionStyleCode() {
            return intentionStyleCode;
        }

        public String getLoanType() {
            return loanType;
        }

        public int getOldPeopleNum() {
            return oldPeopleNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfessional() {
            return professional;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getSalesProcessName() {
            return salesProcessName;
        }

        public String getSex() {
            return sex;
        }

        public int getTotalPeopleNum() {
            return totalPeopleNum;
        }

        /**
         * Returns the stored list itself, so a caller that adds to or removes from it changes this
         * bean's labels too.
         */
        public List<String> getLabelList() {
            return labelList;
        }

        /**
         * Keeps the caller's reference rather than a copy, so later changes to that list show up
         * through getLabelList.
         */
        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }

        /**
         * Setters may be called in any order and any subset of them. Fields that are skipped keep
         * null, 0 or 0.0.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setAppCustomerCode(String appCustomerCode) {
            this.appCustomerCode = appCustomerCode;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setChildPeopleNum(int childPeopleNum) {
            this.childPeopleNum = childPeopleNum;
        }

        public void setConArea(double conArea) {
            this.conArea = conArea;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDecorationBudget(double decorationBudget) {
            this.decorationBudget = decorationBudget;
        }

        public void setDecorationNowCode(String decorationNowCode) {
            this.decorationNowCode = decorationNowCode;
        }

        public void setExpectedDecorationDate(String expectedDecorationDate) {
            this.expectedDecorationDate = expectedDecorationDate;
        }

        public void setExpectedMoveDate(String expectedMoveDate) {
            this.expectedMoveDate = expectedMoveDate;
        }

        public void setFavoriteStyle(String favoriteStyle) {
            this.favoriteStyle = favoriteStyle;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setHousePurposeCode(String housePurposeCode) {
            this.housePurposeCode = housePurposeCode;
        }

        public void setHouseStructureCode(String houseStructureCode) {
            this.houseStructureCode = houseStructureCode;
        }

        public void setHouseTypeCode(String houseTypeCode) {
            this.houseTypeCode = houseTypeCode;
        }

        public void setImportantLevel(String importantLevel) {
            this.importantLevel = importantLevel;
        }

        public void setIntentionStyleCode(String intentionStyleCode) {
            this.intentionStyleCode = intentionStyleCode;
        }

        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public void setOldPeopleNum(int oldPeopleNum) {
            this.oldPeopleNum = oldPeopleNum;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public void setSalesProcessName(String salesProcessName) {
            this.salesProcessName = salesProcessName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTotalPeopleNum(int totalPeopleNum) {
            this.totalPeopleNum = totalPeopleNum;
        }
    }
}
