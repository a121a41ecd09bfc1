/*
 * Holds one page of MyFollowItemBean items plus the paging counters; list is null until assigned.
 */
package com.dy.module_everything.bean;

import java.util.ArrayList;

public class MyFollowItemList {
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int totalPages;
    public int start;
    public int end;

    public ArrayList<MyFollowItemBean> list;


}
