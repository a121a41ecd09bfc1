/*
 * Holds one page of ShishiItemBean entries with paging counts and start and end values.
 */
package com.dy.module_everything.bean;

import java.util.ArrayList;

public class ShishiItemList {
    public int totalPages,totalCount,pageSize,pageIndex,start,end;
    public ArrayList<ShishiItemBean> list;
}
