/*
 * Holds eight string filters as a plain bean that Realm does not store: contract status and type,
 * a start and stop time, a subject and three status values. Callers fill it through the setters,
 * then call isParamNul to learn whether any filter was given at all, so an empty bean can be told
 * apart from one that narrows a query.
 */
package com.dy.lib_db.bean;

import app.util.CommonUtils;

public class CollectSelectedTitleBean {

    /**
     * Every field starts as null and no setter checks its input. The times are kept as raw
     * strings, so nothing here checks that startTime comes before stopTime.
     */
    private String contractStatus;
    private String contractType;
    private String shenStatusRec;
    private String shouStatusRec;
    private String startTime;
    private String stopTime;
    private String subjectRec;
    private String sureStatusRec;

    public String getContractStatus() {
        return contractStatus;
    }

    public String getContractType() {
        return contractType;
    }

    public String getShenStatusRec() {
        return shenStatusRec;
    }

    public String getShouStatusRec() {
        return shouStatusRec;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSubjectRec() {
        return subjectRec;
    }

    public String getSureStatusRec() {
        return sureStatusRec;
    }


    /**
     * Returns true only when all eight fields count as blank under CommonUtils.isBlank, and
     * returns false at the first field that does not. The order of the checks changes only where
     * it stops, never the result. For example, a bean with only stopTime set passes the first
     * three checks and returns false at the stopTime check.
     */
    public boolean isParamNul() {
        if (!CommonUtils.isBlank(contractStatus)) {
            return false;
        }
        if (!CommonUtils.isBlank(contractType)) {
            return false;
        }
        if (!CommonUtils.isBlank(startTime)) {
            return false;
        }
        if (!CommonUtils.isBlank(stopTime)) {
            return false;
        }
        if (!CommonUtils.isBlank(subjectRec)) {
            return false;
        }

        if (!CommonUtils.isBlank(shouStatusRec)) {
            return false;
        }

        if (!CommonUtils.isBlank(shenStatusRec)) {
            return false;
        }
        if (!CommonUtils.isBlank(sureStatusRec)) {
            return false;
        }

        return true;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setShenStatusRec(String shenStatusRec) {
        this.shenStatusRec = shenStatusRec;
    }

    public void setShouStatusRec(String shouStatusRec) {
        this.shouStatusRec = shouStatusRec;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setSubjectRec(String subjectRec) {
        this.subjectRec = subjectRec;
    }

    public void setSureStatusRec(String sureStatusRec) {
        this.sureStatusRec = sureStatusRec;
    }
}
