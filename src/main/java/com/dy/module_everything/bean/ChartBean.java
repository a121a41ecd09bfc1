/*
 * Plain mutable record with public fields and a selected flag, and no behaviour.
 */
package com.dy.module_everything.bean;

public class ChartBean {
    public long id;
    public String desc;
    public String name;
    public boolean selected;
}
