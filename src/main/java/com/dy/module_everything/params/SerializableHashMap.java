package com.dy.module_everything.params;

import java.io.Serializable;
import java.util.HashMap;

/** Carries a userCode → name map through an Intent. */
public class SerializableHashMap implements Serializable {

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
