package com.dy.com.dyapp.mainapp.bean.photo;

import io.realm.RealmObject;
import io.realm.annotations.e_2;

public class KeyDao extends RealmObject {

    //字段名称
    @e_2
    private String keyName;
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
