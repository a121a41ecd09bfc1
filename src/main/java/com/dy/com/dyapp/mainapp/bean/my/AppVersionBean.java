/*
 * Carries an app-version record. The outer class adds one nested DataBean holding an id, release
 * text, separate iOS and Android download links and batch numbers, and three flags. All values are
 * stored and returned unchanged. The three booleans default to false and id to 0 when unset.
 */
package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

public class AppVersionBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading any version field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String content;
        private boolean isForce;
        private String iosUrl;
        private String androidUrl;
        private String batchNum;
        private String batchNumIOS;
        private boolean isNewest;
        private boolean isNotify;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Because the field is is-prefixed, the accessors are named isIsForce and setIsForce.
         * Under JavaBeans naming the property is therefore isForce, the same as the field. The
         * same holds for isNewest and isNotify.
         */
        public boolean isIsForce() {
            return isForce;
        }

        public void setIsForce(boolean force) {
            this.isForce = force;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getBatchNumIOS() {
            return batchNumIOS;
        }

        public void setBatchNumIOS(String batchNumIOS) {
            this.batchNumIOS = batchNumIOS;
        }

        public boolean isIsNewest() {
            return isNewest;
        }

        public void setIsNewest(boolean newest) {
            this.isNewest = newest;
        }

        public boolean isIsNotify() {
            return isNotify;
        }

        public void setIsNotify(boolean notify) {
            this.isNotify = notify;
        }
    }
}
