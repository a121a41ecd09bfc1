/*
 * Stores one node of a hierarchy in Realm: a unique code, a label, an icon URL, an org type, a
 * leaf marker and the code of its parent. The hierarchy is kept flat, and parentCode is the only
 * link from a node upward. Each getter and setter goes through the realmGet$/realmSet$ accessors,
 * so the same calls work on a managed proxy backed by the database and on an unmanaged copy
 * holding its own fields.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_CompanyDeptDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CompanyDeptDao extends RealmObject implements com_dy_lib_db_dao_CompanyDeptDaoRealmProxyInterface {
    /**
     * code is the primary key, so Realm keeps at most one stored node per code, and the key of a
     * managed object cannot be reassigned.
     */
    @PrimaryKey
    private String code; //编码
    private String iconUrl;
    private String label; //分类名称
    /**
     * leaf is a String rather than a boolean, so the value is kept as text and nothing in this
     * class reads it as true or false.
     */
    private String leaf;
    private String orgType;
    /**
     * A null or unmatched parentCode is stored as given, and nothing here checks that the parent
     * row exists.
     */
    private String parentCode;//父级code

    public CompanyDeptDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getLeaf() {
        return realmGet$leaf();
    }

    public String getOrgType() {
        return realmGet$orgType();
    }

    public String getParentCode() {
        return realmGet$parentCode();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setLeaf(String leaf) {
        realmSet$leaf(leaf);
    }

    public void setOrgType(String orgType) {
        realmSet$orgType(orgType);
    }

    public void setParentCode(String parentCode) {
        realmSet$parentCode(parentCode);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$leaf() {
        return leaf;
    }

    @Override
    public String realmGet$orgType() {
        return orgType;
    }

    @Override
    public String realmGet$parentCode() {
        return parentCode;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$leaf(String leaf) {
        this.leaf = leaf;
    }

    @Override
    public void realmSet$orgType(String orgType) {
        this.orgType = orgType;
    }

    @Override
    public void realmSet$parentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
