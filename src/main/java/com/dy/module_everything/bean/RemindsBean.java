/*
 * Holds one reminded user for a blog entry: code, icon, name, organization and position, plus long
 * ids and timestamps.
 */
package com.dy.module_everything.bean;

public class RemindsBean {
    public long blogId;
    public String userCode;
    public String userIconUrl;
    public String userName;
    public String userOrgName;
    public String userPositionStatus;
    public long createDateTime;
    public long updateDateTime;
    public long id;
}
