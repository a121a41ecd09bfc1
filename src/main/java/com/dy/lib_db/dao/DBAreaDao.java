/*
 * Stores one area record in Realm under area_code, with its name, level, parent id and a selected
 * flag that is also saved. There are two constructors: the no-argument one that Realm requires,
 * and one that fills the four string fields through the realmSet$ accessors. toString returns the
 * area name, so the object prints by name.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_DBAreaDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 地区
 */

public class DBAreaDao extends RealmObject implements com_dy_lib_db_dao_DBAreaDaoRealmProxyInterface {

    private String area_name;
    private String level;
    private String parent_id;
    /**
     * area_code is the primary key, so each code maps to at most one stored area. parent_id is a
     * separate plain string, and no link to another row is enforced.
     */
    @PrimaryKey
    private String area_code;
    private boolean selected;

    public DBAreaDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getArea_code() {
        return realmGet$area_code();
    }

    public String getArea_name() {
        return realmGet$area_name();
    }

    public String getLevel() {
        return realmGet$level();
    }

    public String getParent_id() {
        return realmGet$parent_id();
    }

    public boolean isSelected() {
        return realmGet$selected();
    }

    public void setArea_code(String area_code) {
        realmSet$area_code(area_code);
    }

    public void setArea_name(String area_name) {
        realmSet$area_name(area_name);
    }

    public void setLevel(String level) {
        realmSet$level(level);
    }

    public void setParent_id(String parent_id) {
        realmSet$parent_id(parent_id);
    }

    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    /**
     * Returns only the name, not the code, so two areas with the same name print the same. It
     * returns null if no name was ever set.
     */
    @Override
    public String toString() {
        return realmGet$area_name();
    }

    /**
     * Injects the Realm context first, as the no-argument constructor does, and only then assigns
     * through the realmSet$ accessors. selected is not passed in, so it starts as false.
     */
    public DBAreaDao(String area_name, String level, String parent_id, String area_code) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$area_name(area_name);
        this.realmSet$level(level);
        this.realmSet$parent_id(parent_id);
        this.realmSet$area_code(area_code);
    }

    @Override
    public String realmGet$area_code() {
        return area_code;
    }

    @Override
    public String realmGet$area_name() {
        return area_name;
    }

    @Override
    public String realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$parent_id() {
        return parent_id;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public void realmSet$area_code(String area_code) {
        this.area_code = area_code;

    }

    @Override
    public void realmSet$area_name(String area_name) {
        this.area_name = area_name;

    }

    @Override
    public void realmSet$level(String level) {
        this.level = level;

    }

    @Override
    public void realmSet$parent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }
}
