/*
 * Wraps one page of MyFollowItemBean entries in data with paging counts; the nested ThingPointBean
 * here is a different class from the top-level one of that name.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class ThingPointListResult extends Basebean {
    public ThingPointBean data;
    public static class ThingPointBean{
        public int totalPages,totalCount,pageSize,pageIndex,start,end;
        public ArrayList<MyFollowItemBean> list;
    }
}
