/*
 * Carries an address-book response: the BaseBean fields plus a list of person records. Each
 * DataBean holds one user's identity, organization, company, audit and validity fields. The class
 * only stores values through getters and setters. It parses, validates and converts nothing, so
 * dates stay strings, and fields typed Object take any value.
 */
package com.dy.com.dyapp.mainapp.bean.addressbook;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

public class AddressBookBean  extends BaseBean{


    /**
     * data is null until it is set. An empty list and a null list are different states for
     * callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address-book entry. Its fields and accessors line up one to one, and no accessor derives
     * or checks anything.
     */
    public static class DataBean {

        /**
         * code is the string identifier of the entry, separate from the numeric id below.
         */
        private String code;
        private String creadedByCode;
        private String creadedByName;
        /**
         * createdBy and modifiedBy are primitive ints, so an unset value reads as 0. The matching
         * *Code and *Name fields are strings that stay null.
         */
        private int createdBy;
        private String dataPermissionType;
        /**
         * dateCreated, lastLoginTime, lastUpdated and toEffectTime are kept as raw strings.
         * Callers must parse them themselves.
         */
        private String dateCreated;
        /**
         * dateDeleted and the deleted* fields are typed Object, so any value can be stored.
         * Callers must check the type before using one.
         */
        private Object dateDeleted;
        private Object deletedBy;
        private Object deletedByCode;
        private Object deletedByName;
        /**
         * employeeCode is typed Object while employeeName is a String, so the two halves of the
         * pair are read differently.
         */
        private Object employeeCode;
        private String employeeName;
        private String employeeType;
        /**
         * equipment, iconCode, note, orderData, parentEmployeeCode and seatNumber are typed Object
         * as well and carry no type guarantee.
         */
        private Object equipment;
        /**
         * fullName and name are separate fields, and neither is filled in from the other.
         */
        private String fullName;
        private Object iconCode;
        /**
         * iconUrl is a plain string. Nothing here checks that it is a URL or non-empty.
         */
        private String iconUrl;
        /**
         * id reads 0 when unset, which cannot be told apart from a real id of 0.
         */
        private int id;
        private Object identityStatus;
        /**
         * isDeleted and isEffect are primitive booleans, so they read false when unset.
         */
        private boolean isDeleted;
        private boolean isEffect;
        private String lastLoginTime;
        private String lastUpdated;
        /**
         * loseEffectTime is typed Object, unlike its counterpart toEffectTime, which is a String.
         */
        private Object loseEffectTime;
        private String mobile;
        private int modifiedBy;
        private String modifiedByCode;
        private String modifiedByName;
        private String name;
        private Object note;
        private Object orderData;
        /**
         * orgCode and orgName are stored independently, and nothing keeps them in step.
         */
        private String orgCode;
        private String orgName;
        private Object parentEmployeeCode;
        private Object seatNumber;
        /**
         * status reads 0 when unset. This class assigns no meaning to its values.
         */
        private int status;
        /**
         * superiorCompanyCode and superiorCompanyName are a separate pair from orgCode and
         * orgName.
         */
        private String superiorCompanyCode;
        private String superiorCompanyName;
        /**
         * tenantId is kept as a string.
         */
        private String tenantId;
        private String toEffectTime;
        /**
         * userType is a free string, not an enum, so any value is accepted.
         */
        private String userType;

        public String getCode() {
            return code;
        }

        public String getCreadedByCode() {
            return creadedByCode;
        }

        public String getCreadedByName() {
            return creadedByName;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public String getDataPermissionType() {
            return dataPermissionType;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        /**
         * The value is returned as stored, with no conversion to a date type.
         */
        public Object getDateDeleted() {
            return dateDeleted;
        }

        public Object getDeletedBy() {
            return deletedBy;
        }

        public Object getDeletedByCode() {
            return deletedByCode;
        }

        public Object getDeletedByName() {
            return deletedByName;
        }

        public Object getEmployeeCode() {
            return employeeCode;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeType() {
            return employeeType;
        }

        public Object getEquipment() {
            return equipment;
        }

        public String getFullName() {
            return fullName;
        }

        public Object getIconCode() {
            return iconCode;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public Object getIdentityStatus() {
            return identityStatus;
        }

        /**
         * The getter is named isIsDeleted, prefixing the field name isDeleted with "is", and the
         * setter is setIsDeleted. Code that looks up accessors by name must use these exact forms.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        /**
         * The same isIs/setIs naming applies to isEffect.
         */
        public boolean isIsEffect() {
            return isEffect;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public Object getLoseEffectTime() {
            return loseEffectTime;
        }

        public String getMobile() {
            return mobile;
        }

        public int getModifiedBy() {
            return modifiedBy;
        }

        public String getModifiedByCode() {
            return modifiedByCode;
        }

        public String getModifiedByName() {
            return modifiedByName;
        }

        public String getName() {
            return name;
        }

        public Object getNote() {
            return note;
        }

        public Object getOrderData() {
            return orderData;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public Object getParentEmployeeCode() {
            return parentEmployeeCode;
        }

        public Object getSeatNumber() {
            return seatNumber;
        }

        public int getStatus() {
            return status;
        }

        public String getSuperiorCompanyCode() {
            return superiorCompanyCode;
        }

        public String getSuperiorCompanyName() {
            return superiorCompanyName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getToEffectTime() {
            return toEffectTime;
        }

        public String getUserType() {
            return userType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreadedByCode(String creadedByCode) {
            this.creadedByCode = creadedByCode;
        }

        public void setCreadedByName(String creadedByName) {
            this.creadedByName = creadedByName;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public void setDataPermissionType(String dataPermissionType) {
            this.dataPermissionType = dataPermissionType;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        /**
         * Any object is accepted here, including values of mixed types across entries.
         */
        public void setDateDeleted(Object dateDeleted) {
            this.dateDeleted = dateDeleted;
        }

        public void setDeletedBy(Object deletedBy) {
            this.deletedBy = deletedBy;
        }

        public void setDeletedByCode(Object deletedByCode) {
            this.deletedByCode = deletedByCode;
        }

        public void setDeletedByName(Object deletedByName) {
            this.deletedByName = deletedByName;
        }

        public void setEmployeeCode(Object employeeCode) {
            this.employeeCode = employeeCode;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setEmployeeType(String employeeType) {
            this.employeeType = employeeType;
        }

        public void setEquipment(Object equipment) {
            this.equipment = equipment;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setIconCode(Object iconCode) {
            this.iconCode = iconCode;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentityStatus(Object identityStatus) {
            this.identityStatus = identityStatus;
        }

        /**
         * This sets the primitive flag directly, so null cannot be represented.
         */
        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsEffect(boolean isEffect) {
            this.isEffect = isEffect;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLoseEffectTime(Object loseEffectTime) {
            this.loseEffectTime = loseEffectTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModifiedBy(int modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public void setModifiedByCode(String modifiedByCode) {
            this.modifiedByCode = modifiedByCode;
        }

        public void setModifiedByName(String modifiedByName) {
            this.modifiedByName = modifiedByName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public void setOrderData(Object orderData) {
            this.orderData = orderData;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setParentEmployeeCode(Object parentEmployeeCode) {
            this.parentEmployeeCode = parentEmployeeCode;
        }

        public void setSeatNumber(Object seatNumber) {
            this.seatNumber = seatNumber;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSuperiorCompanyCode(String superiorCompanyCode) {
            this.superiorCompanyCode = superiorCompanyCode;
        }

        public void setSuperiorCompanyName(String superiorCompanyName) {
            this.superiorCompanyName = superiorCompanyName;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setToEffectTime(String toEffectTime) {
            this.toEffectTime = toEffectTime;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
