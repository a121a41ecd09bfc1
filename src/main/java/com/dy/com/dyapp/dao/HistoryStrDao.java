/*
 * Realm-stored record that maps one string key, the primary key, to a list of strings, so each key
 * identifies at most one stored list.
 */
package com.dy.com.dyapp.dao;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HistoryStrDao extends RealmObject {

    @PrimaryKey
    private String key;
    private RealmList<String> historyStrs;

    public RealmList<String> getHistoryStrs() {
        return historyStrs;
    }

    public String getKey() {
        return key;
    }

    public void setHistoryStrs(RealmList<String> historyStrs) {
        this.historyStrs = historyStrs;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
