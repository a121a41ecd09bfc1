/*
 * Exposes a LoginBean.DataBean through getData; this class itself never assigns data.
 */
package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

public class UserInfoBean extends BaseBean {
    private LoginBean.DataBean data;

    public LoginBean.DataBean getData() {
        return data;
    }
}
