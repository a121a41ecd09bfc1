/*
 * Carries the search results as a flat list, without any of MyFollowItemList's paging counters.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

/**
 * 暂无分页的接口
 * 搜索关注的日志
 */

public class MyFollowSearchResultBean extends Basebean {

    public ArrayList<MyFollowItemBean> data;
}
