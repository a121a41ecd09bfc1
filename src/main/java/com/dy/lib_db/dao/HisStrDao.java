/*
 * Stores a list of history strings in Realm under a string key, with one row per key. The list is
 * a RealmList, so its entries are saved with the row. The typed getter and setter wrap the untyped
 * realmGet$/realmSet$ accessors.
 */
package com.dy.lib_db.dao;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_HisStrDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HisStrDao extends RealmObject implements com_dy_lib_db_dao_HisStrDaoRealmProxyInterface {

    /**
     * key is the primary key, so each distinct key value holds exactly one list, and writing
     * another object with the same key needs an update rather than a plain insert.
     */
    @PrimaryKey
    private String key; // 区分

    /**
     * On an unmanaged instance this stays null until setHistoryStrs is called.
     */
    private RealmList<String> historyStrs;

    public HisStrDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<String> getHistoryStrs() {
        return realmGet$historyStrs();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setHistoryStrs(RealmList<String> historyStrs) {
        realmSet$historyStrs(historyStrs);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public RealmList realmGet$historyStrs() {
        return historyStrs;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$historyStrs(RealmList historyStrs) {
        this.historyStrs = historyStrs;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
