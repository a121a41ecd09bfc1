/*
 * Holds the people of a list of organisations, where each row is both a plain data holder and an
 * entry the pinyin index base class can sort and group. That base class reads the text for each
 * row through getTarget, and every other field is stored and returned unchanged.
 */
package com.dy.com.dyapp.mainapp.bean.addressbook;

import com.dy.com.dyapp.base.BaseBean;
import com.dy.lib_common_view.indexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Answer of findUserListByOrgCodes: the people of the given organisations. Each row is indexed
 * by the pinyin of its full name (IndexBar, TitleItemDecoration).
 */
public class TeamBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same fields as SearchAddressAndOrgBean's ListBean, plus the index behaviour
     * inherited from BaseIndexPinyinBean.
     */
    public static class DataBean extends BaseIndexPinyinBean {
        private String code;
        private String iconUrl;
        private String fullName;
        private String userType;
        private String superiorCompanyName;
        private String orgName;

        /**
         * The hook the index base class reads; a null or empty full name is passed on unchanged.
         */
        @Override
        public String getTarget() {
            return fullName;
        }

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
