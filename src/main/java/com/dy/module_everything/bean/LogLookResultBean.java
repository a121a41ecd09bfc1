/*
 * Wraps a list of users in data, where each LookItemBean holds five strings and its own viewList,
 * so results are read as a two-level list.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class LogLookResultBean extends Basebean {
    public ArrayList<LookItemBean> data;

    public static class LookItemBean{
        public String userCode;
        public String userName;
        public String userIconUrl;
        public String userOrgName;
        public String userPositionStatus;
        public ArrayList<DayLogLikesBean> viewList;
    }
}
