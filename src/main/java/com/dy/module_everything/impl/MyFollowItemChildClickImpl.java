package com.dy.module_everything.impl;

import com.dy.module_everything.bean.DayLogfileBean;

import java.util.ArrayList;

/**
 * Click callbacks for one row of a log list: item_possition is the row index, and
 * childImg_possition is the image index inside that row.
 */
public interface MyFollowItemChildClickImpl {

    /**
     * 日志图片点击的具体事件
     * @param item_possition recycleview main_item的下标
     * @param childImg_possition main_item中的图片下标
     * @param imgs 图片集合
     */
    void clickImg(int item_possition, int childImg_possition, ArrayList<DayLogfileBean> imgs);

    /**
     * 点赞评论关注日志点击的具体事件
     * @param item_possition 哪条数据的下标
     * @param what 动作标识
     */
    void clickZan_Score_Look_Comment(int item_possition, String what);

    /**
     * 日志item点击具体事件
     * @param item_possition 哪条数据的下标
     * @param currentDay 日志的日期
     */
    void clickItem(int item_possition,long currentDay);
}
