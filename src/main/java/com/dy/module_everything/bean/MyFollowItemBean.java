/*
 * Holds one followed log item as public fields with no behaviour. Its lists, strings, timestamps,
 * flags and counts are read and written directly by callers.
 */
package com.dy.module_everything.bean;

import java.util.ArrayList;

public class MyFollowItemBean {

    public long id;
    /**
     * likes and comments are untyped Object lists, so their elements must be type-checked before
     * casting.
     */
    public ArrayList<Object> likes;
    public ArrayList<Object> comments;
    public ArrayList<DayLogfileBean> files;
    public ArrayList<DayLogfileBean> imgs;
    public String content;
    public String status;
    public String formId;
    public String formName;
    public String buildUserCode;
    public String authorUserCode;
    public String authorUserIconUrl;
    public String authorUserName;
    public String authorUserOrgName;
    public String authorUserPositionStatus;
    public long releaseDate;
    public long createDateTime;
    public long updateDateTime;
    public String currentDay;
    public boolean hasExistView;
    public boolean hasExistLike;
    public boolean hasExistScore;
    public boolean hasExistComment;
    public boolean hasComment;
    public boolean hasScore;
    public boolean hasLike;
    public boolean hasDelete;
    public boolean hasEdit;
    /**
     * A String here, not a boolean as in MonthofDayDetailsBean, so code comparing the two must
     * convert.
     */
    public String hasLog;
    public boolean isRead;
    public boolean hasBuildUser;
    public String thingCategoryName;
    public String thingCategoryCode;
    public String fromVersionId;
    public String thingId;
    public String thingTitle;
    public int viewCount;
    public int likeCount;
    public int commentCount;
    public int scoreCount;


}
