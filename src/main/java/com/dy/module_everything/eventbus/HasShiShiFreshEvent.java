/*
 * Holds a ShiShiListBean.DataBean list set once; getBeans hands back the caller's list, so changes
 * to it are shared.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.ShiShiListBean;

import java.util.List;

public class HasShiShiFreshEvent {
    private List<ShiShiListBean.DataBean> mBeans;

    public HasShiShiFreshEvent(List<ShiShiListBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }

    public List<ShiShiListBean.DataBean> getBeans() {
        return mBeans;
    }
}
