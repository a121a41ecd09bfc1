/*
 * Holds a menu payload in a BaseBean subclass: data points to a DataBean, which carries two lists,
 * apply and quick, of ApplyBean and QuickBean entries. The two entry types declare the same
 * sixteen fields with the same plain getters and setters, so values pass through unchanged.
 * Nothing here checks, sorts or links entries. Any field never set keeps Java's default of null, 0
 * or false, and getters return the stored references rather than copies.
 */
package com.dy.com.dyapp.mainapp.bean.use;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

public class MenusBean extends BaseBean{

    /**
     * Null until setData is called, so callers must check it before reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without any MenusBean instance; it only stores
     * the two entry lists.
     */
    public static class DataBean {
        /**
         * Null until set; getApply returns this same list object, so edits made through it change
         * the bean's contents.
         */
        private List<ApplyBean> apply;

        public List<ApplyBean> getApply() {
            return apply;
        }

        /**
         * Stores the caller's list as it is, with no copy, no null check and no ordering by
         * sequence.
         */
        public void setApply(List<ApplyBean> apply) {
            this.apply = apply;
        }

        public List<QuickBean> getQuick() {
            return quick;
        }

        public void setQuick(List<QuickBean> quick) {
            this.quick = quick;
        }

        /**
         * Declared after its accessors, which has no effect on access in Java; like apply, it
         * stays null until setQuick runs.
         */
        private List<QuickBean> quick;


        /**
         * Entry type for the apply list. It shares every field name and type with QuickBean but is
         * a separate class, so a List<ApplyBean> cannot be passed where a List<QuickBean> is
         * expected without copying field by field.
         */
        public static class ApplyBean {

            private String androidCode;
            private String applicationType;
            private String code;
            /**
             * Primitive, so an absent id reads as 0 and cannot be told apart from a real id of 0.
             */
            private int id;
            private String iosCode;
            /**
             * False when never set; read through isIsEffect.
             */
            private boolean isEffect;
            private String label;
            /**
             * level and sequence are plain ints with no range check; unset values read as 0.
             */
            private int level;
            private String menuType;
            private String parentCode;
            private String picInfo;
            private String picUrl;
            private String routerLink;
            private int sequence;
            /**
             * type is an int, while menuType and applicationType are strings; none of the three is
             * checked against any set of allowed values.
             */
            private int type;
            private String versionNum;

            public String getAndroidCode() {
                return androidCode;
            }

            public void setAndroidCode(String androidCode) {
                this.androidCode = androidCode;
            }

            public String getApplicationType() {
                return applicationType;
            }

            public void setApplicationType(String applicationType) {
                this.applicationType = applicationType;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIosCode() {
                return iosCode;
            }

            public void setIosCode(String iosCode) {
                this.iosCode = iosCode;
            }

            /**
             * Returns the stored isEffect flag directly, with no other logic.
             */
            public boolean isIsEffect() {
                return isEffect;
            }

            public void setIsEffect(boolean isEffect) {
                this.isEffect = isEffect;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getMenuType() {
                return menuType;
            }

            public void setMenuType(String menuType) {
                this.menuType = menuType;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getPicInfo() {
                return picInfo;
            }

            public void setPicInfo(String picInfo) {
                this.picInfo = picInfo;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getRouterLink() {
                return routerLink;
            }

            public void setRouterLink(String routerLink) {
                this.routerLink = routerLink;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVersionNum() {
                return versionNum;
            }

            public void setVersionNum(String versionNum) {
                this.versionNum = versionNum;
            }
        }

        /**
         * Entry type for the quick list, field for field the same as ApplyBean; changing one
         * class's fields leaves the other unchanged.
         */
        public static class QuickBean {

            private String androidCode;
            private String applicationType;
            private String code;
            /**
             * Primitive like ApplyBean's id: an unset id reads as 0.
             */
            private int id;
            private String iosCode;
            /**
             * False by default; read through isIsEffect, as in ApplyBean.
             */
            private boolean isEffect;
            private String label;
            private int level;
            private String menuType;
            private String parentCode;
            private String picInfo;
            private String picUrl;
            private String routerLink;
            private int sequence;
            private int type;
            /**
             * Kept as a string, so this class never compares versions numerically.
             */
            private String versionNum;
            
            public String getAndroidCode() {
                return androidCode;
            }

            public void setAndroidCode(String androidCode) {
                this.androidCode = androidCode;
            }

            public String getApplicationType() {
                return applicationType;
            }

            public void setApplicationType(String applicationType) {
                this.applicationType = applicationType;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIosCode() {
                return iosCode;
            }

            public void setIosCode(String iosCode) {
                this.iosCode = iosCode;
            }

            public boolean isIsEffect() {
                return isEffect;
            }

            public void setIsEffect(boolean isEffect) {
                this.isEffect = isEffect;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getMenuType() {
                return menuType;
            }

            public void setMenuType(String menuType) {
                this.menuType = menuType;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getPicInfo() {
                return picInfo;
            }

            public void setPicInfo(String picInfo) {
                this.picInfo = picInfo;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getRouterLink() {
                return routerLink;
            }

            public void setRouterLink(String routerLink) {
                this.routerLink = routerLink;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVersionNum() {
                return versionNum;
            }

            public void setVersionNum(String versionNum) {
                this.versionNum = versionNum;
            }
        }
    }
}
