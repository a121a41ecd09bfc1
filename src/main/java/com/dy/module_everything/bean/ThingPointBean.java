/*
 * Carries a list of ThingPoint records in data, each with a long id, a name, a user code and an
 * int type.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class ThingPointBean extends Basebean {
    public ArrayList<ThingPoint> data;

    public static class ThingPoint {
        public long id;
        public String name,userCode;
        public int type;
    }
}
