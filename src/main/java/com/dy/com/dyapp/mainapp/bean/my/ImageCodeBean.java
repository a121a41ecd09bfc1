package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

/**
 * Reply to a request for an image code: data is the code as text.
 */
public class ImageCodeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
