package com.dy.module_everything.impl;

/**
 * Adds an avatar tap that also carries the row position.
 */
public interface MyFollowItemChildClickImplNew extends MyFollowItemChildClickImpl {

    /**
     * 头像点击事件
     * @param userCode 点击的用户的编号
     * @param position item的下标
     */
    void avatarClick(String userCode, String oldData,int position);
}
