/*
 * Holds one colleague's profile card as read-only fields; every value except regularUse is text.
 * The outer type can be set, but the inner card exposes getters only.
 */
package com.dy.com.dyapp.mainapp.bean.message;

import com.dy.com.dyapp.base.BaseBean;

/**
 * Answer of chat/queryMemberInfo: a colleague's card. regularUse is 1 when the asker keeps the
 * colleague among the frequent contacts, else 0.
 */
public class PersonalinfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mobile;
        private String iconUrl;
        private String name;
        private String userTypeValue;
        private String userType;
        /**
         * Rank, start date and project count stay text; nothing here converts them to numbers or
         * dates.
         */
        private String scoreRank;
        private String workingFrom;
        private String projectNumber;
        private String introduction;
        /**
         * An int, so it reads 0, meaning not a frequent contact, when never filled.
         */
        private int regularUse;

        public String getMobile() {
            return mobile;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public String getUserTypeValue() {
            return userTypeValue;
        }

        public String getUserType() {
            return userType;
        }

        public String getScoreRank() {
            return scoreRank;
        }

        public String getWorkingFrom() {
            return workingFrom;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getRegularUse() {
            return regularUse;
        }
    }
}
