/*
 * Stores one button permission in Realm as a code, a name and a parent code, with one row per
 * code. The public getters and setters call the realmGet$/realmSet$ accessors. On a managed proxy
 * those accessors read and write the database row, and on an unmanaged instance they use the plain
 * fields below.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_BtnPermissionDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BtnPermissionDao extends RealmObject implements com_dy_lib_db_dao_BtnPermissionDaoRealmProxyInterface {

    /**
     * As the primary key, code allows only one stored object per value. Storing a second object
     * with the same code needs an update-style copy, not a plain insert, and a managed object's
     * key cannot be changed afterwards.
     */
    @PrimaryKey
    private String code;
    private String name;
    /**
     * parent_code is plain text, and nothing here checks that a row with that code exists.
     */
    private String parent_code;

    public BtnPermissionDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getParent_code() {
        return realmGet$parent_code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setParent_code(String parent_code) {
        realmSet$parent_code(parent_code);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$parent_code() {
        return parent_code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent_code(String parent_code) {
        this.parent_code = parent_code;
    }
}
