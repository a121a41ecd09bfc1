/*
 * Holds the signed-in person's positions, one row per user code, with getters only.
 */
package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

/**
 * Reply listing the jobs (user codes) of the signed-in person, one row each.
 */
public class JobUserBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Snake-case field names, with getters named after them in the same form, such as
         * getIcon_url.
         */
        private String icon_url;
        private String name;
        private String position_status;
        private String user_code;
        private String superior_company_name;
        private String org_name;

        public String getIcon_url() {
            return icon_url;
        }

        public String getName() {
            return name;
        }

        public String getPosition_status() {
            return position_status;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getSuperior_company_name() {
            return superior_company_name;
        }

        public String getOrg_name() {
            return org_name;
        }
    }
}
