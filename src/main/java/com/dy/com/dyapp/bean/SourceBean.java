package com.dy.com.dyapp.bean;

import com.dy.com.dyapp.base.BaseBean;

/**
 * A reply whose data is one source entry (SourceEvent carries that entry).
 */
public class SourceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
