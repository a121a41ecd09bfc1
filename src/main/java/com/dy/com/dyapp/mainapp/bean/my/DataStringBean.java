package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

/**
 * A reply whose data is plain text (or absent), such as the user-info and feedback saves.
 */
public class DataStringBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
