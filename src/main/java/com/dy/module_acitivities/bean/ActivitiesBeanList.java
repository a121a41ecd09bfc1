/*
 * Extends Basebean with a nested DataBean that holds paging counters and the page's
 * ActivitiesBeanItem list; getData returns the field as it is, so it is null until something fills
 * it.
 */
package com.dy.module_acitivities.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

public class ActivitiesBeanList extends Basebean{

    private DataBean data;

    public DataBean getData(){
       return data;
    }

    public static class DataBean {
        public int totalCount;
        public int end;
        public int start;
        public int totalPages;
        public int pageNo;
        public int pageSize;

        public List<ActivitiesBeanItem> list;
    }
}
