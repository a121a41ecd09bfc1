/*
 * Wraps one paged MyFollowItemList in data, which is null until assigned.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

/**
 * 我关注的日志结果
 */

public class MyFollowResultBean extends Basebean {
    public MyFollowItemList data;
}
