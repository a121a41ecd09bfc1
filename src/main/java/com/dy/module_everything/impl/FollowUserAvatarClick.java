package com.dy.module_everything.impl;

/**
 * Callback for a tap on a user's avatar, given that user's code and name.
 */
public interface FollowUserAvatarClick {

    /**
     * 头像点击的具体事件
     * @param userCode
     * @param userName
     */
    void avatarClick(String userCode,String userName);
}
