/*
 * Carries an organization-tree response: the BaseBean fields plus a list of top-level nodes. Each
 * node holds a code, label, type, icon URL, extra info, parent code, leaf flag and its own child
 * nodes of the same type, so the tree can nest to any depth. Getters and setters only store
 * values, and no link between parent and child is checked.
 */
package com.dy.com.dyapp.mainapp.bean.addressbook;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

public class OrgTreeBean extends BaseBean {

    /**
     * data is null until it is set, and it holds the root-level nodes.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String code;
        private String iconUrl;
        private String info;
        private String label;
        /**
         * leaf is stored separately from children, and this class does not keep the two
         * consistent.
         */
        private boolean leaf;
        private String orgType;
        /**
         * parentCode is a plain string. Nothing checks that it matches the code of the node that
         * contains this one.
         */
        private String parentCode;
        /**
         * The children are of the same DataBean type, which is what makes the structure recursive.
         * The list is null until it is set.
         */
        private List<DataBean> children;

        public List<DataBean> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getInfo() {
            return info;
        }

        public String getLabel() {
            return label;
        }

        public boolean isLeaf() {
            return leaf;
        }

        public String getOrgType() {
            return orgType;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLeaf(boolean leaf) {
            this.leaf = leaf;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }
    }
}
