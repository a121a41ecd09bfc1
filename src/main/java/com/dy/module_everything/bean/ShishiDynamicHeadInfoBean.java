/*
 * Wraps head information for one item in data: int ids, text fields, category name, the building
 * user's display fields, a list of ThingWorkChartItemBean forms and three flags. Unlike most
 * response classes here, it does not extend Basebean.
 */
package com.dy.module_everything.bean;

import java.util.List;

public class ShishiDynamicHeadInfoBean {
    public HeadInfo data;

    public static class HeadInfo {
        public int id,thingCategoryId;
        public String title,img,companyCode,companyName,orgCode,orgName,remark;
        public String thingCategoryName;
        public String buildUserCode;
        public String buildUserName;
        public String buildUserIconUrl;
        public String buildUserOrgName;
        public String buildUserPositionStatus;
        public List<ThingWorkChartItemBean> formList;
        public boolean hasMemberVisible,hasLog,hasFollow;
    }
}
