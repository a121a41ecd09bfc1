/*
 * Holds one detail response as a tree of plain objects. The outer bean carries a single DataBean,
 * which holds scalar fields plus five lists of nested bean types. Nothing here computes anything:
 * every getter returns the stored value and every setter overwrites it, so all state lives in the
 * fields. References start as null and primitives as 0 or false until a setter assigns them, so
 * callers must check each list and string before use. Three of the nested types carry identical
 * fields yet are separate classes.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

/**
 * Adds one field, data, on top of Basebean. Until setData runs, data is null, so getData() must be
 * null-checked before any nested list is reached.
 */
public class EverythingDetailBean extends Basebean {

    private DataBean data;

    /**
     * Returns the same DataBean instance that was stored, not a copy, so edits made through the
     * returned object change this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one step; passing null is accepted and leaves the bean with no
     * data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer EverythingDetailBean instance. Each of
     * its five lists is independent, and any of them may be null rather than empty.
     */
    public static class DataBean {

        /**
         * The five buildUser strings are stored separately with nothing linking them, so setting
         * one leaves the others unchanged and they can disagree.
         */
        private String buildUserCode;
        private String buildUserIconUrl;
        private String buildUserName;
        private String buildUserOrgName;
        private String buildUserPositionStatus;
        private String companyCode;
        private String companyName;
        /**
         * The three has flags default to false, so a bean whose flags were never set reads as all
         * false, not as unknown.
         */
        private boolean hasFollow;
        private boolean hasLog;
        private boolean hasMemberVisible;
        /**
         * Stored as int, so values outside the int range cannot be held here, unlike the long
         * timestamps kept in the nested form and user beans.
         */
        private int id;
        private String img;
        private String orgCode;
        private String orgName;
        private String remark;
        /**
         * Category id and name are stored separately with no check that they match; updating one
         * does not update the other.
         */
        private int thingCategoryId;
        private String thingCategoryName;
        private String title;
        /**
         * Each list field is held by reference: the getter hands back the same list and the setter
         * keeps the caller's list, so a mutation on either side is seen by both.
         */
        private List<FormListBean> formList;
        private List<ManagerListBean> managerList;
        private List<MemberListBean> memberList;
        private List<PermissionListBean> permissionList;
        private List<ViewListBean> viewList;

        /**
         * None of the string accessors below trims or validates. An empty string and null are both
         * stored and returned exactly as given.
         */
        public String getBuildUserCode() {
            return buildUserCode;
        }

        public void setBuildUserCode(String buildUserCode) {
            this.buildUserCode = buildUserCode;
        }

        public String getBuildUserIconUrl() {
            return buildUserIconUrl;
        }

        public void setBuildUserIconUrl(String buildUserIconUrl) {
            this.buildUserIconUrl = buildUserIconUrl;
        }

        public String getBuildUserName() {
            return buildUserName;
        }

        public void setBuildUserName(String buildUserName) {
            this.buildUserName = buildUserName;
        }

        public String getBuildUserOrgName() {
            return buildUserOrgName;
        }

        public void setBuildUserOrgName(String buildUserOrgName) {
            this.buildUserOrgName = buildUserOrgName;
        }

        public String getBuildUserPositionStatus() {
            return buildUserPositionStatus;
        }

        public void setBuildUserPositionStatus(String buildUserPositionStatus) {
            this.buildUserPositionStatus = buildUserPositionStatus;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Boolean getters use the is prefix, so JavaBeans introspection sees this as a property
         * named hasFollow; the same holds for hasLog and hasMemberVisible.
         */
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

        public boolean isHasMemberVisible() {
            return hasMemberVisible;
        }

        public void setHasMemberVisible(boolean hasMemberVisible) {
            this.hasMemberVisible = hasMemberVisible;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getThingCategoryId() {
            return thingCategoryId;
        }

        public void setThingCategoryId(int thingCategoryId) {
            this.thingCategoryId = thingCategoryId;
        }

        public String getThingCategoryName() {
            return thingCategoryName;
        }

        public void setThingCategoryName(String thingCategoryName) {
            this.thingCategoryName = thingCategoryName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the live list, or null if none was set. Code iterating it must handle null and
         * cannot assume an empty list.
         */
        public List<FormListBean> getFormList() {
            return formList;
        }

        /**
         * Stores the given list without copying it, so later changes the caller makes to that list
         * show up here.
         */
        public void setFormList(List<FormListBean> formList) {
            this.formList = formList;
        }

        public List<ManagerListBean> getManagerList() {
            return managerList;
        }

        public void setManagerList(List<ManagerListBean> managerList) {
            this.managerList = managerList;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        /**
         * Like the other list getters, this returns null until a list has been assigned.
         */
        public List<PermissionListBean> getPermissionList() {
            return permissionList;
        }

        public void setPermissionList(List<PermissionListBean> permissionList) {
            this.permissionList = permissionList;
        }

        public List<ViewListBean> getViewList() {
            return viewList;
        }

        public void setViewList(List<ViewListBean> viewList) {
            this.viewList = viewList;
        }

        /**
         * One element of formList. Its id is an int while formId is a String, so the two cannot be
         * compared without a conversion.
         */
        public static class FormListBean {

            /**
             * Both timestamps are long, so they hold values wider than int. Nothing in this class
             * fixes their unit or checks that the update time is not before the creation time.
             */
            private long createDateTime;
            private String formId;
            private String formName;
            private int id;
            /**
             * Stored as an int, the same type as DataBean.id, and defaults to 0 until set.
             */
            private int thingId;
            private long updateDateTime;

            public long getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(long createDateTime) {
                this.createDateTime = createDateTime;
            }

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getFormName() {
                return formName;
            }

            public void setFormName(String formName) {
                this.formName = formName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getThingId() {
                return thingId;
            }

            public void setThingId(int thingId) {
                this.thingId = thingId;
            }

            public long getUpdateDateTime() {
                return updateDateTime;
            }

            public void setUpdateDateTime(long updateDateTime) {
                this.updateDateTime = updateDateTime;
            }
        }

        /**
         * Has the same fifteen fields as MemberListBean and PermissionListBean but is a separate
         * type. An element from one of those lists cannot be put into another, and a field added
         * to one class must be added to the others by hand.
         */
        public static class ManagerListBean {

            private long createDateTime;
            /**
             * Declared as Object, so it holds whatever was assigned, including null. Callers must
             * check its runtime type before casting.
             */
            private Object defaultFormId;
            /**
             * Four independent boolean flags, each false by default. No rule here ties them
             * together, so any combination can be stored.
             */
            private boolean hasComment;
            private boolean hasLike;
            private boolean hasManager;
            private boolean hasScore;
            private int id;
            private int thingId;
            /**
             * A plain int with no named constants in this class, so nothing here limits the values
             * it may take.
             */
            private int type;
            private long updateDateTime;
            private String userCode;
            private String userIconUrl;
            private String userName;
            private String userOrgName;
            private String userPositionStatus;

            public long getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(long createDateTime) {
                this.createDateTime = createDateTime;
            }

            /**
             * Returns the raw Object. A cast at the call site throws ClassCastException if the
             * stored value is of another type.
             */
            public Object getDefaultFormId() {
                return defaultFormId;
            }

            public void setDefaultFormId(Object defaultFormId) {
                this.defaultFormId = defaultFormId;
            }

            public boolean isHasComment() {
                return hasComment;
            }

            public void setHasComment(boolean hasComment) {
                this.hasComment = hasComment;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }

            /**
             * JavaBeans introspection sees this as property hasManager, matching the field name.
             */
            public boolean isHasManager() {
                return hasManager;
            }

            public void setHasManager(boolean hasManager) {
                this.hasManager = hasManager;
            }

            public boolean isHasScore() {
                return hasScore;
            }

            public void setHasScore(boolean hasScore) {
                this.hasScore = hasScore;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getThingId() {
                return thingId;
            }

            public void setThingId(int thingId) {
                this.thingId = thingId;
            }

            /**
             * Returns whatever int was last set, or 0 if setType was never called.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getUpdateDateTime() {
                return updateDateTime;
            }

            public void setUpdateDateTime(long updateDateTime) {
                this.updateDateTime = updateDateTime;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public void setUserIconUrl(String userIconUrl) {
                this.userIconUrl = userIconUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserOrgName() {
                return userOrgName;
            }

            public void setUserOrgName(String userOrgName) {
                this.userOrgName = userOrgName;
            }

            public String getUserPositionStatus() {
                return userPositionStatus;
            }

            public void setUserPositionStatus(String userPositionStatus) {
                this.userPositionStatus = userPositionStatus;
            }
        }

        /**
         * Element type of memberList. It shares its field set with ManagerListBean, so code that
         * handles both must read them through separate types or copy them field by field.
         */
        public static class MemberListBean {

            private long createDateTime;
            /**
             * Same Object typing as in ManagerListBean: the runtime type must be checked before
             * casting.
             */
            private Object defaultFormId;
            private boolean hasComment;
            private boolean hasLike;
            private boolean hasManager;
            private boolean hasScore;
            private int id;
            private int thingId;
            /**
             * Plain int with no constants here; 0 by default.
             */
            private int type;
            private long updateDateTime;
            private String userCode;
            private String userIconUrl;
            private String userName;
            private String userOrgName;
            private String userPositionStatus;

            public long getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(long createDateTime) {
                this.createDateTime = createDateTime;
            }

            public Object getDefaultFormId() {
                return defaultFormId;
            }

            public void setDefaultFormId(Object defaultFormId) {
                this.defaultFormId = defaultFormId;
            }

            public boolean isHasComment() {
                return hasComment;
            }

            public void setHasComment(boolean hasComment) {
                this.hasComment = hasComment;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }

            public boolean isHasManager() {
                return hasManager;
            }

            public void setHasManager(boolean hasManager) {
                this.hasManager = hasManager;
            }

            public boolean isHasScore() {
                return hasScore;
            }

            public void setHasScore(boolean hasScore) {
                this.hasScore = hasScore;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getThingId() {
                return thingId;
            }

            public void setThingId(int thingId) {
                this.thingId = thingId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getUpdateDateTime() {
                return updateDateTime;
            }

            public void setUpdateDateTime(long updateDateTime) {
                this.updateDateTime = updateDateTime;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public void setUserIconUrl(String userIconUrl) {
                this.userIconUrl = userIconUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserOrgName() {
                return userOrgName;
            }

            public void setUserOrgName(String userOrgName) {
                this.userOrgName = userOrgName;
            }

            public String getUserPositionStatus() {
                return userPositionStatus;
            }

            public void setUserPositionStatus(String userPositionStatus) {
                this.userPositionStatus = userPositionStatus;
            }
        }

        /**
         * Element type of permissionList. It has the same fifteen fields as the manager and member
         * beans but is a distinct class, so none of them can stand in for another.
         */
        public static class PermissionListBean {

            private long createDateTime;
            /**
             * Object-typed like its twins in the other user beans, so a cast at the use site needs
             * a type check.
             */
            private Object defaultFormId;
            private boolean hasComment;
            private boolean hasLike;
            private boolean hasManager;
            private boolean hasScore;
            private int id;
            private int thingId;
            private int type;
            private long updateDateTime;
            private String userCode;
            private String userIconUrl;
            private String userName;
            private String userOrgName;
            private String userPositionStatus;

            public long getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(long createDateTime) {
                this.createDateTime = createDateTime;
            }

            public Object getDefaultFormId() {
                return defaultFormId;
            }

            public void setDefaultFormId(Object defaultFormId) {
                this.defaultFormId = defaultFormId;
            }

            public boolean isHasComment() {
                return hasComment;
            }

            public void setHasComment(boolean hasComment) {
                this.hasComment = hasComment;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }

            public boolean isHasManager() {
                return hasManager;
            }

            public void setHasManager(boolean hasManager) {
                this.hasManager = hasManager;
            }

            public boolean isHasScore() {
                return hasScore;
            }

            public void setHasScore(boolean hasScore) {
                this.hasScore = hasScore;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getThingId() {
                return thingId;
            }

            public void setThingId(int thingId) {
                this.thingId = thingId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getUpdateDateTime() {
                return updateDateTime;
            }

            public void setUpdateDateTime(long updateDateTime) {
                this.updateDateTime = updateDateTime;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public void setUserIconUrl(String userIconUrl) {
                this.userIconUrl = userIconUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserOrgName() {
                return userOrgName;
            }

            public void setUserOrgName(String userOrgName) {
                this.userOrgName = userOrgName;
            }

            public String getUserPositionStatus() {
                return userPositionStatus;
            }

            public void setUserPositionStatus(String userPositionStatus) {
                this.userPositionStatus = userPositionStatus;
            }
        }

        /**
         * One entry of viewList: a user described by five strings plus viewUserList, a second
         * level of users, which makes the view data a two-level tree.
         */
        public static class ViewListBean {

            /**
             * Named positionStatus here and in ViewUserListBean, not userPositionStatus as in the
             * other user beans, so code mapping between them has to translate the name.
             */
            private String positionStatus;
            private String userCode;
            private String userIconUrl;
            private String userName;
            private String userOrgName;
            /**
             * Nested list of ViewUserListBean. It is null until set, and its elements may
             * themselves be null.
             */
            private List<ViewUserListBean> viewUserList;

            public String getPositionStatus() {
                return positionStatus;
            }

            public void setPositionStatus(String positionStatus) {
                this.positionStatus = positionStatus;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public void setUserIconUrl(String userIconUrl) {
                this.userIconUrl = userIconUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserOrgName() {
                return userOrgName;
            }

            public void setUserOrgName(String userOrgName) {
                this.userOrgName = userOrgName;
            }

            /**
             * Returns the same nested list. Walking the whole tree means iterating viewList and
             * then each entry's viewUserList, checking both levels for null.
             */
            public List<ViewUserListBean> getViewUserList() {
                return viewUserList;
            }

            /**
             * Stores the caller's list as is, so each ViewListBean owns its own nested list only
             * if callers pass separate list instances.
             */
            public void setViewUserList(List<ViewUserListBean> viewUserList) {
                this.viewUserList = viewUserList;
            }

            /**
             * Has the same five string fields as ViewListBean but no further list, so the tree
             * stops at this level.
             */
            public static class ViewUserListBean {

                private String positionStatus;
                private String userCode;
                private String userIconUrl;
                private String userName;
                private String userOrgName;

                /**
                 * Plain accessor pairs below return and store the values unchanged.
                 */
                public String getPositionStatus() {
                    return positionStatus;
                }

                public void setPositionStatus(String positionStatus) {
                    this.positionStatus = positionStatus;
                }

                public String getUserCode() {
                    return userCode;
                }

                public void setUserCode(String userCode) {
                    this.userCode = userCode;
                }

                public String getUserIconUrl() {
                    return userIconUrl;
                }

                public void setUserIconUrl(String userIconUrl) {
                    this.userIconUrl = userIconUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserOrgName() {
                    return userOrgName;
                }

                public void setUserOrgName(String userOrgName) {
                    this.userOrgName = userOrgName;
                }
            }
        }
    }
}
