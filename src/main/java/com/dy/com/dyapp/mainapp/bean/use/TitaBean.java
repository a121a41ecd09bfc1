package com.dy.com.dyapp.mainapp.bean.use;

import com.dy.com.dyapp.base.BaseBean;

/**
 * Answer of the sso/* single-sign-on calls: data.url is the signed-in page to open.
 */
public class TitaBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
