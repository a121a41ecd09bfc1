/*
 * One like entry; unlike DayLogLikesBean, blogId is a String and dateDifferSecond a long.
 */
package com.dy.module_everything.bean;

public class DianZanBean {
    public long id;
    public String blogId;
    public String userCode;
    public long dateDifferSecond;
    public String userIconUrl;
    public String userName;
    public String userOrgName;
    public String userPositionStatus;
    public long createDateTime;
    public long updateDateTime;
}
