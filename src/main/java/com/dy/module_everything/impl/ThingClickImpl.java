package com.dy.module_everything.impl;

/**
 * Row callbacks plus avatar taps and taps on a thing's name.
 */
public interface ThingClickImpl extends MyFollowItemChildClickImpl{


    /**
     * 头像点击的具体事件
     * @param userCode
     * @param userName
     */
    void avatarClick(String userCode,String userName);

    /**
     * 事物名字点击
     * @param thingName
     */
    void thingNameClick(String thingName);
}
