/*
 * Wraps a list of FollowUserBean.DataBean; the reference is fixed after construction, and getBeans
 * returns the same list.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.FollowUserBean;

import java.util.List;

public class FollowzUserEvent {
    private List<FollowUserBean.DataBean> mBeans;

    public FollowzUserEvent(List<FollowUserBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }

    public List<FollowUserBean.DataBean> getBeans() {
        return mBeans;
    }
}
