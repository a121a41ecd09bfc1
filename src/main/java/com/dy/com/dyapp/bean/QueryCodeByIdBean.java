package com.dy.com.dyapp.bean;

import com.dy.com.dyapp.base.BaseBean;

/**
 * A reply whose data is one text, shown as is (the account deletion's answer).
 */
public class QueryCodeByIdBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
