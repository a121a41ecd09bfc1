/*
 * Holds the reply of the organisation and employee lookups as a list of DataBean entries. Each
 * entry works as a letter-index item and also as a possible tree node through its children list.
 * DataBean inherits from BaseIndexPinyinBean and supplies getTarget, the text the index sorts by:
 * userName when set, else label, else an empty string. So an entry with userName null and label
 * "Sales" sorts under "Sales", and one with both null never hands a null to the index. The other
 * members store and return values without checking or copying what they are given.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.indexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.List;

/** Answer of the organisation/employee lookups: a list of departments and people (code, label, user fields); selected is the pickers' own mark. */
public class EmployeeBean extends Basebean {

    /**
     * Null until set; getData returns this same list object, so callers that add, remove or
     * reorder entries change what this bean holds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Carries organisation fields (code, label, orgType, parentCode, orgCode, orgName) and person
     * fields (userCode, userName, contact and superior fields) in one type; nothing here requires
     * either group, so any of them may be null for a given entry.
     */
    public static class DataBean extends BaseIndexPinyinBean implements Serializable {
        private String code;
        private String label;
        private String iconUrl;
        private String orgType;
        /**
         * Kept as a plain string; nothing here checks it against another entry's code or against
         * any children list.
         */
        private String parentCode;
        private String userCode;
        private String userName;
        private String fullName;
        private String userFullName;
        private String userIconUrl;
        private String positionStatus;
        private String orgCode;
        private String orgName;
        private String sex;
        private String sexName;
        private String mail;
        private String mobile;
        private String specialPlane;
        private String workNumber;
        private String superiorEmployeeCode;
        private String superiorEmployeeName;
        /**
         * Stored apart from code/label and userCode/userName; no method here derives one pair from
         * another.
         */
        private String id;
        private String name;
        /**
         * The boolean flags start false when an entry is created and stay so until a setter
         * changes them.
         */
        private boolean hasManage;
        /**
         * selected and seleted are two independent flags: setting one never touches the other, so
         * readers must use the same flag that writers set.
         */
        private boolean selected;
        private boolean seleted;
        /**
         * A list of VisityBean.ViewUserList held as given; null until set.
         */
        private List<VisityBean.ViewUserList> select;
        private boolean hasLike;
        private boolean hasScore;
        private boolean hasComment;
        /**
         * Nested entries of the same type, so a node can hold further nodes to any depth; null
         * unless set, so code walking the tree must check before recursing.
         */
        private List<DataBean> children;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
        public String getOrgType() { return orgType; }
        public void setOrgType(String orgType) { this.orgType = orgType; }
        public String getParentCode() { return parentCode; }
        public void setParentCode(String parentCode) { this.parentCode = parentCode; }
        public String getUserCode() { return userCode; }
        public void setUserCode(String userCode) { this.userCode = userCode; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getFullName() { return fullName; }
        public void setFullName(String fullName) { this.fullName = fullName; }
        public String getUserFullName() { return userFullName; }
        public void setUserFullName(String userFullName) { this.userFullName = userFullName; }
        public String getUserIconUrl() { return userIconUrl; }
        public void setUserIconUrl(String userIconUrl) { this.userIconUrl = userIconUrl; }
        public String getPositionStatus() { return positionStatus; }
        public void setPositionStatus(String positionStatus) { this.positionStatus = positionStatus; }
        public String getOrgCode() { return orgCode; }
        public void setOrgCode(String orgCode) { this.orgCode = orgCode; }
        public String getOrgName() { return orgName; }
        public void setOrgName(String orgName) { this.orgName = orgName; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getSexName() { return sexName; }
        public void setSexName(String sexName) { this.sexName = sexName; }
        public String getMail() { return mail; }
        public void setMail(String mail) { this.mail = mail; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getSpecialPlane() { return specialPlane; }
        public void setSpecialPlane(String specialPlane) { this.specialPlane = specialPlane; }
        public String getWorkNumber() { return workNumber; }
        public void setWorkNumber(String workNumber) { this.workNumber = workNumber; }
        public String getSuperiorEmployeeCode() { return superiorEmployeeCode; }
        public void setSuperiorEmployeeCode(String superiorEmployeeCode) { this.superiorEmployeeCode = superiorEmployeeCode; }
        public String getSuperiorEmployeeName() { return superiorEmployeeName; }
        public void setSuperiorEmployeeName(String superiorEmployeeName) { this.superiorEmployeeName = superiorEmployeeName; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isHasManage() { return hasManage; }
        public void setHasManage(boolean hasManage) { this.hasManage = hasManage; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public boolean isSeleted() { return seleted; }
        public void setSeleted(boolean seleted) { this.seleted = seleted; }
        public List<VisityBean.ViewUserList> getSelect() { return select; }
        public void setSelect(List<VisityBean.ViewUserList> select) { this.select = select; }
        public boolean isHasLike() { return hasLike; }
        public void setHasLike(boolean hasLike) { this.hasLike = hasLike; }
        public boolean isHasScore() { return hasScore; }
        public void setHasScore(boolean hasScore) { this.hasScore = hasScore; }
        public boolean isHasComment() { return hasComment; }
        public void setHasComment(boolean hasComment) { this.hasComment = hasComment; }
        /** The name the letter index sorts by. */
        @Override
        public String getTarget() { return userName != null ? userName : (label != null ? label : ""); }

        /**
         * Returns the list itself, not a copy; changes made through it alter the tree held by this
         * entry.
         */
        public List<DataBean> getChildren() { return children; }
        public void setChildren(List<DataBean> children) { this.children = children; }
    }
}
