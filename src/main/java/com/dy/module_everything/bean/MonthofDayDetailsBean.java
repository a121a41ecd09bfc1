/*
 * Holds one day's log detail as public fields with no behaviour: ids, counts, boolean flags and
 * four lists, where files and imgs share the DayLogfileBean element type.
 */
package com.dy.module_everything.bean;

import java.util.ArrayList;

public class MonthofDayDetailsBean {
    public long id;
    public String content;
    /**
     * Stored as long here, whereas MyFollowItemBean keeps status, formId and fromVersionId as
     * String, so moving data between the two requires parsing.
     */
    public long status;
    public String formName;
    public String buildUserCode;
    public String authorUserCode;
    public long releaseDate;
    public String authorUserName;
    public String authorUserIconUrl;
    public String authorUserOrgName;
    public String authorUserPositionStatus;
    public long createDateTime;
    public long updateDateTime;
    public String currentDay;
    public boolean hasExistView;
    public boolean hasExistLike;
    public boolean hasExistScore;
    public boolean hasComment;
    public boolean hasScore;
    public boolean hasLike;
    public boolean hasDelete;
    public boolean hasEdit;
    public boolean hasLog;
    public boolean isRead;
    public boolean hasBuildUser;
    public long fromVersionId;
    public int viewCount;
    public int likeCount;
    public int commentCount;
    public int scoreCount;
    public ArrayList<DayLogLikesBean> likes;
    public ArrayList<DayLogfileBean> files;
    public ArrayList<DayLogfileBean> imgs;
    public ArrayList<DayLogCommentsBean> comments;
    public long formId;

}
