/*
 * Holds one space record as a Realm-persisted object. The persisted fields carry its name, its
 * type and functional-area codes, its display order, its tenant, and audit data on who created,
 * modified or deleted it and when. Records are keyed by code. A selection flag sits alongside for
 * UI state and is never saved. Callers fill the object through the setters before writing it to
 * Realm, and read it back through the getters.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Every setter except setSel writes a persisted field. On an object already managed by Realm those
 * setters must run inside a write transaction. On an unmanaged instance they are ordinary field
 * writes.
 */
public class SpaceDao extends RealmObject {

    private String note;                //备注
    private int showOrder;      //显示顺序
    private String deletedBy;       //删除人
    private boolean disabled;   //是否禁用
    /**
     * Deletion is kept as a flag plus who-and-when fields, exposed as isDeleted() and setDeleted()
     * without the "is" in the setter name.
     */
    private boolean isDeleted;  //是否删除
    private String creadedByCode;        //添加人
    private String creadedByName;
    private String deletedByCode;       //删除人
    private String deletedByName;       //删除人
    /**
     * Realm keeps code unique. Inserting a second object with the same code fails, while an
     * insert-or-update call overwrites the stored row with that code.
     */
    @PrimaryKey
    private String code;              //编码
    /**
     * Timestamps here are plain strings in whatever format the caller supplies, so Realm orders
     * and compares them as text, not as dates.
     */
    private String dateDeleted;    //删除时间
    private String tenantId;
    private String funcAreaCode;

    private String spaceTypeCode;           //位置类型
    private String spaceName;       //位置名称
    /**
     * Unlike deletedBy and modifiedBy, which are strings, the creator is stored as an int.
     */
    private int createdBy;//创建人
    private String dateCreated;     //创建日期
    private int id;

    private String modifiedBy;
    private String modifiedByCode;
    private String modifiedByName;
    private int version;
    private String lastUpdated;

    @Ignore

    private  boolean isSel;//是否选中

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

    public String getFuncAreaCode() {
        return funcAreaCode;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdated() {
        return lastUpdated;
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

    public String getNote() {
        return note;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getSpaceTypeCode() {
        return spaceTypeCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Realm rejects a change to the primary key once the object is managed, so code must be set
     * before the first write.
     */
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

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setFuncAreaCode(String funcAreaCode) {
        this.funcAreaCode = funcAreaCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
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

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * Selection lives only on this Java instance. Another query result for the same code is a
     * separate object with its own flag.
     */
    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSpaceTypeCode(String spaceTypeCode) {
        this.spaceTypeCode = spaceTypeCode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
