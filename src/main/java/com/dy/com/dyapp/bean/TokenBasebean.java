package com.dy.com.dyapp.bean;

import com.dy.com.dyapp.base.BaseBean;

/**
 * Answer of switchToken: data is the token the web pages are opened with.
 */
public class TokenBasebean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
