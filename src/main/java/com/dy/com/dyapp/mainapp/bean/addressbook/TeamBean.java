package com.dy.com.dyapp.mainapp.bean.addressbook;

import com.dy.com.dyapp.base.BaseBean;
import com.dy.lib_common_view.indexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Answer of findUserListByOrgCodes: the members of the given organisations. Each member is indexed
 * by the pinyin of its full name (IndexBar and TitleItemDecoration).
 */
public class TeamBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseIndexPinyinBean {
        private String code;
        private String iconUrl;
        private String fullName;
        private String userType;
        private String superiorCompanyName;
        private String orgName;
        private String orgCode;

        @Override
        public String getTarget() {
            return fullName;
        }

        public String getCode() {
            return code;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getFullName() {
            return fullName;
        }

        public String getUserType() {
            return userType;
        }

        public String getSuperiorCompanyName() {
            return superiorCompanyName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgCode() {
            return orgCode;
        }
    }
}
