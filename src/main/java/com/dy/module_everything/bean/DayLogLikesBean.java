/*
 * Serializable record of one like, with the user's details, long timestamps and a start and end
 * date pair.
 */
package com.dy.module_everything.bean;

import java.io.Serializable;

public class DayLogLikesBean implements Serializable {
    public long id;
    public long blogId;
    public String userCode;
    public String userIconUrl;
    public String userName;
    public String userOrgName;
    public String userPositionStatus;
    public long createDateTime;
    public long updateDateTime;
    /**
     * dateDifferSecond is a String here but a long in DianZanBean.
     */
    public String dateDifferSecond;

    public long startDate;
    public long endDate;


}
