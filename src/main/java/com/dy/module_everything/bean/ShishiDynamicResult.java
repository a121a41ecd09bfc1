/*
 * Wraps one page of MyFollowItemBean entries in data, along with total pages, total count, page
 * size, page index, start and end.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class ShishiDynamicResult extends Basebean {
    public DynamicBean data;

    public static class DynamicBean {
        public ArrayList<MyFollowItemBean> list;

        public int totalPages,totalCount,pageSize,pageIndex,start,end;
    }
}
