/*
 * Carries the result of a login as one nested DataBean. The DataBean holds an employee and account
 * profile: names, contact details, organisation and company codes, tenant data, audit fields,
 * status flags and a token. The outer class only adds the data field to BaseBean. DataBean is a
 * flat set of private fields, each with a getter and setter that store and return the value
 * unchanged. Several fields are typed Object, so whatever value is assigned is kept without
 * conversion, and a reader has to check its runtime type. UserInfoBean reuses DataBean as its own
 * data type.
 */
package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

public class LoginBean extends BaseBean {

    /**
     * Null until setData is called; every access such as getData().getToken() needs a null check
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built alone, for example new LoginBean.DataBean(), and
     * held by UserInfoBean without any LoginBean around it.
     */
    public static class DataBean {

        /**
         * Timestamps such as lastUpdated, dateCreated and toEffectTime are raw strings; nothing
         * here parses, validates or orders them.
         */
        private String lastUpdated;
        private String dateCreated;
        private String superiorCompanyCode;
        /**
         * Typed Object, so any value, whether a string, a number or a map, is stored as given.
         * getLoseEffectTime returns it uncast, and a caller must test with instanceof before
         * casting, or a ClassCastException follows. The same applies to every other Object field
         * in this class.
         */
        private Object loseEffectTime;
        private Object deletedByCode;
        private String iconUrl;
        /**
         * modifiedBy and createdBy are ints defaulting to 0, while modifiedByCode and
         * creadedByCode are separate strings. Nothing ties the number to the code, so setting one
         * leaves the other as it was.
         */
        private int modifiedBy;
        private Object deletedBy;
        private String mail;
        private String fullName;
        private String positionStatusNew;
        private String toEffectTime;
        private Object iconCode;
        private String superiorEhrCode;
        private int createdBy;
        /**
         * The field and its accessors share this spelling, so any rename has to change the field,
         * getter and setter together to keep the property pairing intact.
         */
        private String creadedByName;
        /**
         * tenantCode and tenantId are both strings held independently; neither is filled from the
         * other.
         */
        private String tenantCode;
        private String serviceArea;
        private String employeeCode;
        private String employeeName;
        private Object employeeType;
        private Object equipment;
        private String name;
        private String mobile;
        private String creadedByCode;
        private String orgCode;
        /**
         * Plain int with no range check; an unset status reads 0, the same as an explicit 0.
         */
        private int status;
        private String sex;
        private String tenantId;
        private Object deletedByName;
        private String postCode;
        private String pmjb;
        private Object dateDeleted;
        private String orgName;
        /**
         * The numeric id defaults to 0 and is separate from the string code and employeeCode; none
         * of the three is derived from another.
         */
        private int id;
        /**
         * The accessors are isIsDeleted/setIsDeleted and isIsEffect/setIsEffect, so JavaBeans
         * naming yields the properties isDeleted and isEffect. Both flags are false until set.
         */
        private boolean isDeleted;
        private boolean isEffect;
        private Object seatNumber;
        private Object lastLoginTime;
        private String code;
        private String modifiedByCode;
        private String dataPermissionType;
        private Object parentEmployeeCode;
        private String description;
        private String modifiedByName;
        private String specialPlane;
        private String weChat;
        private String superiorCompanyName;
        private Object identityStatus;
        private Object note;
        private Object orderData;
        /**
         * The login token is one more string field. LayoutBean keeps its own token apart from this
         * one and nothing copies between them, so the two can differ.
         */
        private String token;
        private String oa;
        private String orgEhrCode;
        private String userType;
        private String userTypeName;

        public String getLastUpdated() {
            return lastUpdated;
        }

        /**
         * Each setter takes effect immediately and in any order; none depends on another field
         * having been set first.
         */
        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getSuperiorCompanyCode() {
            return superiorCompanyCode;
        }

        public void setSuperiorCompanyCode(String superiorCompanyCode) {
            this.superiorCompanyCode = superiorCompanyCode;
        }

        public Object getLoseEffectTime() {
            return loseEffectTime;
        }

        public void setLoseEffectTime(Object loseEffectTime) {
            this.loseEffectTime = loseEffectTime;
        }

        public Object getDeletedByCode() {
            return deletedByCode;
        }

        public void setDeletedByCode(Object deletedByCode) {
            this.deletedByCode = deletedByCode;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(int modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public Object getDeletedBy() {
            return deletedBy;
        }

        public void setDeletedBy(Object deletedBy) {
            this.deletedBy = deletedBy;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPositionStatusNew() {
            return positionStatusNew;
        }

        public void setPositionStatusNew(String positionStatusNew) {
            this.positionStatusNew = positionStatusNew;
        }

        public String getToEffectTime() {
            return toEffectTime;
        }

        public void setToEffectTime(String toEffectTime) {
            this.toEffectTime = toEffectTime;
        }

        public Object getIconCode() {
            return iconCode;
        }

        public void setIconCode(Object iconCode) {
            this.iconCode = iconCode;
        }

        public String getSuperiorEhrCode() {
            return superiorEhrCode;
        }

        public void setSuperiorEhrCode(String superiorEhrCode) {
            this.superiorEhrCode = superiorEhrCode;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreadedByName() {
            return creadedByName;
        }

        public void setCreadedByName(String creadedByName) {
            this.creadedByName = creadedByName;
        }

        public String getTenantCode() {
            return tenantCode;
        }

        public void setTenantCode(String tenantCode) {
            this.tenantCode = tenantCode;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public Object getEmployeeType() {
            return employeeType;
        }

        public void setEmployeeType(Object employeeType) {
            this.employeeType = employeeType;
        }

        public Object getEquipment() {
            return equipment;
        }

        public void setEquipment(Object equipment) {
            this.equipment = equipment;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreadedByCode() {
            return creadedByCode;
        }

        public void setCreadedByCode(String creadedByCode) {
            this.creadedByCode = creadedByCode;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public Object getDeletedByName() {
            return deletedByName;
        }

        public void setDeletedByName(Object deletedByName) {
            this.deletedByName = deletedByName;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getPmjb() {
            return pmjb;
        }

        public void setPmjb(String pmjb) {
            this.pmjb = pmjb;
        }

        public Object getDateDeleted() {
            return dateDeleted;
        }

        public void setDateDeleted(Object dateDeleted) {
            this.dateDeleted = dateDeleted;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the raw primitive, so callers cannot tell a value that was never set from an
         * explicit false.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public boolean isIsEffect() {
            return isEffect;
        }

        public void setIsEffect(boolean isEffect) {
            this.isEffect = isEffect;
        }

        public Object getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(Object seatNumber) {
            this.seatNumber = seatNumber;
        }

        public Object getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(Object lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getModifiedByCode() {
            return modifiedByCode;
        }

        public void setModifiedByCode(String modifiedByCode) {
            this.modifiedByCode = modifiedByCode;
        }

        public String getDataPermissionType() {
            return dataPermissionType;
        }

        public void setDataPermissionType(String dataPermissionType) {
            this.dataPermissionType = dataPermissionType;
        }

        public Object getParentEmployeeCode() {
            return parentEmployeeCode;
        }

        public void setParentEmployeeCode(Object parentEmployeeCode) {
            this.parentEmployeeCode = parentEmployeeCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getModifiedByName() {
            return modifiedByName;
        }

        public void setModifiedByName(String modifiedByName) {
            this.modifiedByName = modifiedByName;
        }

        public String getSpecialPlane() {
            return specialPlane;
        }

        public void setSpecialPlane(String specialPlane) {
            this.specialPlane = specialPlane;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public String getSuperiorCompanyName() {
            return superiorCompanyName;
        }

        public void setSuperiorCompanyName(String superiorCompanyName) {
            this.superiorCompanyName = superiorCompanyName;
        }

        public Object getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(Object identityStatus) {
            this.identityStatus = identityStatus;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getOrderData() {
            return orderData;
        }

        public void setOrderData(Object orderData) {
            this.orderData = orderData;
        }

        /**
         * Returns whatever string was last set, or null before any set; no trimming or prefixing
         * happens here.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getOa() {
            return oa;
        }

        public void setOa(String oa) {
            this.oa = oa;
        }

        public String getOrgEhrCode() {
            return orgEhrCode;
        }

        public void setOrgEhrCode(String orgEhrCode) {
            this.orgEhrCode = orgEhrCode;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        /**
         * userType and userTypeName are held independently, so setting one leaves the other
         * unchanged.
         */
        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }
    }
}
