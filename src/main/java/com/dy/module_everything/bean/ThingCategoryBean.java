/*
 * Holds one category with a long id, a name, a code, an enabled flag and two long timestamps.
 */
package com.dy.module_everything.bean;

public class ThingCategoryBean {

    public long id;
    public String name;
    public String code;
    public boolean hasEnable;
    public long createDateTime;
    public long updateDateTime;

}
