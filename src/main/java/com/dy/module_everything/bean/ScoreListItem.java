/*
 * Holds one user's score on a blog entry, split into separate int form, image and text parts, with
 * a remark and the scorer's display fields.
 */
package com.dy.module_everything.bean;

public class ScoreListItem {

    public long blogId;
    public long createDateTime;
    public int formScore;
    public int imgScore;
    public int textScore;
    public long updateDateTime;
    public String userCode;
    public String userIconUrl;
    public String userName;
    public String userOrgName;
    public String userPositionStatus;
    public String remark;
    public long id;

}
