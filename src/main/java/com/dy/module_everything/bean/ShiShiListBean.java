/*
 * Holds a list of DataBean items behind a getter and setter. Each item describes one entry with
 * title, category, company and organization fields, an int status, long timestamps, follow and log
 * flags, a blog count, a nested NewBlogBean and a selection flag. Every field is private and
 * reached only through its getter and setter, none of which validate or transform values. Several
 * fields are typed Object, so their values reach callers untyped.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

public class ShiShiListBean extends Basebean {


    /**
     * Null until setData assigns it; getData hands back this same list object rather than a copy,
     * so a caller's changes to it show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * remark, imgUrl, companyCode, companyName, orgCode and orgName are typed Object, so their
         * getters return untyped values that a caller must check or cast before treating them as
         * text.
         */
        private Object remark;
        private String title;
        private Object imgUrl;
        private Object companyCode;
        private Object companyName;
        private String categoryCode;
        private String categoryName;
        private Object orgCode;
        private Object orgName;
        /**
         * status is an int and both timestamps are longs, so they default to 0 rather than null
         * when unset.
         */
        private int status;
        private long createDateTime;
        private long updateDateTime;
        private boolean hasFollow;
        private boolean hasLog;
        /**
         * Typed Object rather than boolean like hasFollow and hasLog, so it can be null and cannot
         * be read directly as a primitive flag.
         */
        private Object hasMemberVisible;

        /**
         * Reads blogCount, which is declared further down; Java allows a member to be used before
         * its declaration within a class body.
         */
        public int getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(int blogCount) {
            this.blogCount = blogCount;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * blogCount defaults to 0 and newBlog to null until their setters run.
         */
        private int blogCount;
        private NewBlogBean newBlog;

        /**
         * Starts false; the getter isSelected and setter setSelected pair it as a boolean property
         * named selected under bean naming.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, so the field can be assigned without this.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isHasFollow() {
            return hasFollow;
        }

        public void setHasFollow(boolean hasFollow) {
            this.hasFollow = hasFollow;
        }

        public boolean isHasLog() {
            return hasLog;
        }

        public void setHasLog(boolean hasLog) {
            this.hasLog = hasLog;
        }

        public Object getHasMemberVisible() {
            return hasMemberVisible;
        }

        public void setHasMemberVisible(Object hasMemberVisible) {
            this.hasMemberVisible = hasMemberVisible;
        }

        public NewBlogBean getNewBlog() {
            return newBlog;
        }

        public void setNewBlog(NewBlogBean newBlog) {
            this.newBlog = newBlog;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(Object imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(Object companyCode) {
            this.companyCode = companyCode;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(Object orgCode) {
            this.orgCode = orgCode;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateDateTime() {
            return createDateTime;
        }

        public void setCreateDateTime(long createDateTime) {
            this.createDateTime = createDateTime;
        }

        public long getUpdateDateTime() {
            return updateDateTime;
        }

        public void setUpdateDateTime(long updateDateTime) {
            this.updateDateTime = updateDateTime;
        }

        /**
         * Declares no members, so an instance carries no data and getNewBlog can only show whether
         * one was set, that is, whether it is non-null.
         */
        public static class NewBlogBean {
        }
    }
}
