/*
 * Holds one entry of a thing: int counters and status, with ids, dates and timestamps all as
 * longs. It also carries viewer flags, author and category display strings, attached files and
 * images, and likes and comments lists.
 */
package com.dy.module_everything.bean;

import java.util.ArrayList;

public class ThingItemInnerBean {
    public int viewCount,likeCount,commentCount,scoreCount,status;
    public long releaseDate,id,createDateTime,updateDateTime,thingId,formId,fromVersionId,currentDay;
    public boolean hasScore,hasLog,hasLike,hasComment,hasExistView,hasExistScore,hasExistLike,hasBuildUser,hasDelete,hasEdit,isRead;
    public String  thingTitle,authorUserName,authorUserCode,authorUserIconUrl,authorUserOrgName,authorUserPositionStatus,thingCategoryName;
    public String content,formName,buildUserCode;
    public ArrayList<DayLogfileBean> files,imgs;
    /**
     * Elements are typed Object, so callers must inspect or cast each element before reading it.
     */
    public ArrayList<Object> likes,comments;
    public String thingCategoryCode;
}
