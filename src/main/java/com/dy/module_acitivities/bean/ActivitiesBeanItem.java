/*
 * Holds one activity record as a flat set of public String fields with no behaviour;
 * ActivitiesBeanList carries a list of these and ActivitiesDetailsBean carries one. Every field is
 * a String, including those named for times, flags and codes, so the code that reads it must do
 * any parsing, comparison or null check.
 */
package com.dy.module_acitivities.bean;

public class ActivitiesBeanItem {

    public String activityType;
    public String applyOrgNames;
    public String lastUpdated;
    public String note;
    public String ptDiscountCode;
    public String createdBy;
    public String isEffect;
    public String modifiedByName;
    public String applyOrgCodes;
    public String loseEffectTime;
    public String parentActivityMgtCode;
    public String isDeleted;
    public String toEffectTime;
    public String activityPicturesName;
    public String deletedByCode;
    public String creadedByName;
    public String tenantId;
    public String activityPictureCode;
    public String creadedByCode;
    public String name;
    public String id;
    public String deletedBy;
    public String code;
    public String activityContent;
    public String modifiedByCode;
    public String status;
    public String activityDetails;
    public String parentActivityMgtPtCode;
    public String modifiedBy;
    public String ptCode;
    public String dateCreated;
    public String ptDiscountTitle;
    public String deletedByName;
    public String ptName;
    public String dateDeleted;
}
