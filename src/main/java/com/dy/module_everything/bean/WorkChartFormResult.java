/*
 * Wraps one form in data with string id, name, remark and version id, an int status, and a
 * fieldData list whose untyped elements callers must cast.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class WorkChartFormResult extends Basebean {

    public WorkChartFrom data;

    public static class WorkChartFrom {
        public String id, name, remark, versionId;
        public int status;
        public ArrayList<Object> fieldData;
    }
}
