/*
 * Holds one form list entry with string fields and a selected flag that defaults to false.
 */
package com.dy.module_everything.bean;

public class WorkChartItemBean {
    public String id;
    public String name;
    public String remark;
    public String status;
    public String createDateTime;
    public String updateDateTime;

    /**
     * Prefixes id with "id", so id "7" gives "id7" and a null id gives "idnull".
     */
    public String getHashKey(){
        return "id"+id;
    }

    public boolean selected;
}
