/*
 * Pairs a token string with a UserInfoBean, set either through the two-argument constructor or
 * through setters after the no-argument one.
 */
package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

public class LayoutBean extends BaseBean {

    private String token;
    private UserInfoBean userBean;

    public LayoutBean(String token, UserInfoBean userBean) {
        this.token = token;
        this.userBean = userBean;
    }

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserBean() {
        return userBean;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserBean(UserInfoBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Leaves both token and userBean null until the setters run.
     */
    public LayoutBean() {
    }
}
