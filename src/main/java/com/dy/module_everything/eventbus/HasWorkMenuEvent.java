/*
 * Wraps an AddWorkMenuBean.DataBean list fixed at construction; getBeans returns it directly, with
 * no copy.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.AddWorkMenuBean;

import java.util.List;

public class HasWorkMenuEvent {
    private List<AddWorkMenuBean.DataBean> mBeans;

    public HasWorkMenuEvent(List<AddWorkMenuBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }

    public List<AddWorkMenuBean.DataBean> getBeans() {
        return mBeans;
    }
}
