/*
 * Holds a people-search reply: a list of people, each with code, icon link, full name, type,
 * superior company and organisation, all kept as plain text and passed back unchanged by the
 * getters and setters.
 */
package com.dy.com.dyapp.mainapp.bean.addressbook;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

/**
 * Answer of user/userList: the people whose name matches the search, under data.list.
 */
public class SearchAddressAndOrgBean extends BaseBean {

    /**
     * Null until it is set; a caller has to check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until it is set, which is different from an empty result.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same fields as TeamBean.DataBean, but without the pinyin index base class, so
         * these rows are not sorted or grouped by initial.
         */
        public static class ListBean {
            private String code;
            private String iconUrl;
            private String fullName;
            private String userType;
            private String superiorCompanyName;
            private String orgName;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getSuperiorCompanyName() {
                return superiorCompanyName;
            }

            public void setSuperiorCompanyName(String superiorCompanyName) {
                this.superiorCompanyName = superiorCompanyName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }
        }
    }
}
