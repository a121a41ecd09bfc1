/*
 * Realm-persisted record pairing a string name with an integer value; keyName is the primary key,
 * so each name has one stored row.
 */
package com.dy.com.dyapp.mainapp.bean.photo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KeyDao extends RealmObject {

    //字段名称
    @PrimaryKey
    private String keyName;
    /**
     * Primitive int, so a row whose value was never set reads as 0.
     */
    private int keyValue;


    public String getKeyName() {
        return keyName;
    }

    public int getKeyValue() {
        return keyValue;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyValue(int keyValue) {
        this.keyValue = keyValue;
    }
}
