/*
 * Models a tree of nodes keyed by code: data holds CompanyBeans nodes, each nesting further
 * CompanyBeans in children, pointing back through parentCode, and optionally carrying one
 * CompanyInfoBean and a list of EmployeeBean.DataBean entries. Both nested classes extend
 * RealmObject and can be stored by Realm, while the outer class extends Basebean instead. Reading
 * starts at getData and walks children recursively. No list or link is given an initial value, so
 * each stays null until its setter runs.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Only the nested classes are Realm models; this outer wrapper is not, so Realm can store the
 * CompanyBeans from data but not this object itself.
 */
public class EmployeeTreeBean  extends Basebean {

    /**
     * Stays null until setData runs, so callers must check it before walking the tree.
     */
    private List<CompanyBeans> data;

    public List<CompanyBeans> getData() {
        return data;
    }

    /**
     * Keeps the caller's list as given, with no copy and no null check, so later edits to that
     * list show through getData.
     */
    public void setData(List<CompanyBeans> data) {
        this.data = data;
    }

    /**
     * As a Realm model this class relies on its implicit public no-argument constructor, which
     * Realm needs, and once an instance is managed by Realm its setters may only be called inside
     * a write transaction.
     */
    public static class CompanyBeans extends RealmObject {



        /**
         * code carries @PrimaryKey here, while CompanyInfoBean puts it on its int id rather than on its
         * own code.
         */
        @PrimaryKey
        private String code;
        /**
         * parentCode and children describe the same parent link from two sides; nothing here keeps
         * them in step, so setting one does not update the other.
         */
        private String parentCode;
        private String orgType;
        /**
         * leaf is a String rather than a boolean, so tests on it must compare text; its possible
         * values are not fixed in this class.
         */
        private String leaf;
        private String iconUrl;
        private String label;
        /**
         * Typing the children as CompanyBeans makes the structure recursive, with no depth limit
         * set in this class.
         */
        private List<CompanyBeans> children;
        /**
         * With accessors isSelected and setSelected, JavaBeans-style tools see a property named
         * selected, not isSelected.
         */
        private boolean isSelected;

        /**
         * At most one CompanyInfoBean per node; that bean's own code and parentCode are separate
         * fields that nothing here ties to this node's.
         */
        private CompanyInfoBean info;
        /**
         * The accessors drop the m prefix, so getEmployeeBeans and setEmployeeBeans are the ones
         * that reach this field.
         */
        private List<EmployeeBean.DataBean> mEmployeeBeans;

        /**
         * Returns the stored list by reference; a recursive walk must stop on null as well as on
         * an empty list.
         */
        public List<CompanyBeans> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        /**
         * Returns null until setEmployeeBeans runs, as the field has no initial value.
         */
        public List<EmployeeBean.DataBean> getEmployeeBeans() {
            return mEmployeeBeans;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public CompanyInfoBean getInfo() {
            return info;
        }

        public String getLabel() {
            return label;
        }

        public String getLeaf() {
            return leaf;
        }

        public String getOrgType() {
            return orgType;
        }

        public String getParentCode() {
            return parentCode;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Replaces the whole child list; it does not set parentCode on the new children.
         */
        public void setChildren(List<CompanyBeans> children) {
            this.children = children;
        }

        /**
         * code is the primary key, so on an instance already managed by Realm it cannot be
         * changed, and two unmanaged nodes with the same code cannot both be stored as separate
         * objects.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setEmployeeBeans(List<EmployeeBean.DataBean> employeeBeans) {
            mEmployeeBeans = employeeBeans;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Stores the reference as given, so one CompanyInfoBean may end up shared by several
         * nodes.
         */
        public void setInfo(CompanyInfoBean info) {
            this.info = info;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        /**
         * Changes this node only; selecting a node does not select its children or employees.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Detail record linked from CompanyBeans.info; its primary key is the int id, and most fields
     * are plain Strings that this class neither parses nor checks.
     */
    public static class CompanyInfoBean extends  RealmObject{
        private String addressDetail;
        private String cityCode;
        private String cityName;
        private String code;
        private String companyCode;
        private String companyName;
        private String complement;
        private String costCenter;
        private String creadedByCode;
        private String creadedByName;
        /**
         * createdBy is an int, while deletedBy and modifiedBy are Strings, so the three cannot be
         * compared without conversion.
         */
        private int createdBy;
        /**
         * dateCreated and the other date-like fields, such as dateDeleted, lastUpdated,
         * loseEffectTime and toEffectTime, are kept as raw Strings; this class neither parses nor
         * orders them.
         */
        private String dateCreated;
        private String dateDeleted;
        private String deletedBy;
        private String deletedByCode;

        private String deletedByName;
        private String departmentType;
        /**
         * The province, city and district fields come as code and name pairs; nothing here checks
         * that a code matches its name.
         */
        private String districtCode;
        private String districtName;
        private String facilitatorNumber;
        private String hdsCode;
        /**
         * Because id is an int, an instance whose id was never set has key 0, so two such
         * instances share key 0 and cannot both be stored as separate objects.
         */
        @PrimaryKey
        private int id;
        private String idVirtualOrg;
        /**
         * isDirect is a String, not a boolean, unlike isDeleted and isEffect below.
         */
        private String isDirect;
        private String lastUpdated;
        /**
         * lonAndLat is one String holding both values; it is not split or checked here.
         */
        private String lonAndLat;
        private String loseEffectTime;
        private String managerMobile;
        private String managerName;
        private String mobile;
        private String modifiedBy;
        private String modifiedByCode;
        private String modifiedByName;
        private String name;
        private String note;
        private String orgType;
        private String parentCode;
        private String profitCenter;
        private String provinceCode;
        private String provinceName;
        private String regionLevel;
        private String tenantId;
        private String toEffectTime;
        /**
         * version starts at 0 and is stored as given; nothing here increments it.
         */
        private int version;
        /**
         * isDeleted and isEffect use accessors isDeleted/setDeleted and isEffect/setEffect, so
         * bean-style tools name the properties deleted and effect.
         */
        private boolean isDeleted;
        private boolean isEffect;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCode() {
            return code;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getComplement() {
            return complement;
        }

        public String getCostCenter() {
            return costCenter;
        }

        public String getCreadedByCode() {
            return creadedByCode;
        }

        public String getCreadedByName() {
            return creadedByName;
        }

        /**
         * Returns 0 when createdBy was never set, since an int field defaults to 0.
         */
        public int getCreatedBy() {
            return createdBy;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public String getDateDeleted() {
            return dateDeleted;
        }

        public String getDeletedBy() {
            return deletedBy;
        }

        public String getDeletedByCode() {
            return deletedByCode;
        }

        public String getDeletedByName() {
            return deletedByName;
        }

        public String getDepartmentType() {
            return departmentType;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getFacilitatorNumber() {
            return facilitatorNumber;
        }

        public String getHdsCode() {
            return hdsCode;
        }

        public int getId() {
            return id;
        }

        public String getIdVirtualOrg() {
            return idVirtualOrg;
        }

        /**
         * Returns the raw String, so any truth test on it must compare text.
         */
        public String getIsDirect() {
            return isDirect;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public String getLonAndLat() {
            return lonAndLat;
        }

        public String getLoseEffectTime() {
            return loseEffectTime;
        }

        public String getManagerMobile() {
            return managerMobile;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModifiedBy() {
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

        public String getNote() {
            return note;
        }

        public String getOrgType() {
            return orgType;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getProfitCenter() {
            return profitCenter;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRegionLevel() {
            return regionLevel;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getToEffectTime() {
            return toEffectTime;
        }

        public int getVersion() {
            return version;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public boolean isEffect() {
            return isEffect;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setComplement(String complement) {
            this.complement = complement;
        }

        public void setCostCenter(String costCenter) {
            this.costCenter = costCenter;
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

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setDateDeleted(String dateDeleted) {
            this.dateDeleted = dateDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public void setDeletedBy(String deletedBy) {
            this.deletedBy = deletedBy;
        }

        public void setDeletedByCode(String deletedByCode) {
            this.deletedByCode = deletedByCode;
        }

        public void setDeletedByName(String deletedByName) {
            this.deletedByName = deletedByName;
        }

        public void setDepartmentType(String departmentType) {
            this.departmentType = departmentType;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setEffect(boolean effect) {
            isEffect = effect;
        }

        public void setFacilitatorNumber(String facilitatorNumber) {
            this.facilitatorNumber = facilitatorNumber;
        }

        public void setHdsCode(String hdsCode) {
            this.hdsCode = hdsCode;
        }

        /**
         * id is the primary key, so on an instance already managed by Realm it cannot be changed;
         * set it before the object is first stored.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIdVirtualOrg(String idVirtualOrg) {
            this.idVirtualOrg = idVirtualOrg;
        }

        public void setIsDirect(String isDirect) {
            this.isDirect = isDirect;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLonAndLat(String lonAndLat) {
            this.lonAndLat = lonAndLat;
        }

        public void setLoseEffectTime(String loseEffectTime) {
            this.loseEffectTime = loseEffectTime;
        }

        public void setManagerMobile(String managerMobile) {
            this.managerMobile = managerMobile;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModifiedBy(String modifiedBy) {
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

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setProfitCenter(String profitCenter) {
            this.profitCenter = profitCenter;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRegionLevel(String regionLevel) {
            this.regionLevel = regionLevel;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setToEffectTime(String toEffectTime) {
            this.toEffectTime = toEffectTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }


}
