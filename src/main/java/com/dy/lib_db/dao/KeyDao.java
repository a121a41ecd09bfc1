/*
 * Stores in Realm a mapping from a unique string name to one int value, one row per keyName.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_KeyDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class KeyDao extends RealmObject implements com_dy_lib_db_dao_KeyDaoRealmProxyInterface {

    /**
     * keyName is the primary key, so writing the same name again with an update-style copy
     * replaces the stored value instead of adding a second row.
     */
    @PrimaryKey
    private String keyName;
    /**
     * keyValue is a primitive int, so a row created without a value holds 0, which cannot be told
     * apart from a 0 that was set on purpose.
     */
    private int keyValue;

    public KeyDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKeyName() {
        return realmGet$keyName();
    }

    public int getKeyValue() {
        return realmGet$keyValue();
    }

    public void setKeyName(String keyName) {
        realmSet$keyName(keyName);
    }

    public void setKeyValue(int keyValue) {
        realmSet$keyValue(keyValue);
    }

    @Override
    public String realmGet$keyName() {
        return keyName;
    }

    @Override
    public int realmGet$keyValue() {
        return keyValue;
    }

    @Override
    public void realmSet$keyName(String keyName) {
        this.keyName = keyName;
    }

    @Override
    public void realmSet$keyValue(int keyValue) {
        this.keyValue = keyValue;
    }
}
