/*
 * Wraps one published log entry in data, beneath Basebean. The entry carries its text, form data,
 * attached files and images, counters and per-viewer flags, plus nested lists of likes, comments,
 * linked forms and reminders.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class PublishLogBean extends Basebean {
    public PublishBean data;

    /**
     * Ids here are longs, while currentDay and releaseDate are kept as strings; status and both
     * timestamps are longs.
     */
    public static class PublishBean {
        public long id;
        public long thingId;
        public String content;
        public String defaultFormId;
        public String currentDay;
        public String releaseDate;

        public String authorUserCode,authorUserName,authorUserIconUrl,authorUserOrgName,authorUserPositionStatus;

        public String fromVersionId;
        public String formId,formName;
        /**
         * Typed Object, so whatever fills these two fields must be inspected or cast by the caller
         * before use.
         */
        public Object formValueData,formFieldData;

        public ArrayList<DayLogfileBean> files;
        public ArrayList<DayLogfileBean> imgs;

        public int viewCount,likeCount,commentCount,scoreCount;

        public String buildUserCode;

        /**
         * These flags and the counters above default to false and 0 until assigned.
         */
        public boolean hasLike,hasComment,hasScore,hasBuildUser,hasDelete,hasEdit;
        public boolean isRead;
        public ArrayList<DayLogLikesBean> likes;
        public ArrayList<DayLogCommentsBean> comments;
        public ArrayList<ThingFormListBean> thingFormList;
        public ArrayList<RemindsBean> reminds;

        public long status,createDateTime,updateDateTime;



        public boolean hasLog;
        public boolean hasExistScore;
        public boolean hasExistView;
        public boolean hasExistLike;

    }


}
