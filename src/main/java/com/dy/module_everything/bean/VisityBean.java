/*
 * Holds a user code and a list of viewer entries. getViewUserListNoSelf filters that list,
 * dropping entries that match either this user code or the value in Datas.USER_CODE.
 */
package com.dy.module_everything.bean;

import app.util.CommonUtils;

import com.dy.lib_base.Basebean;
import com.dy.lib_global.Datas;

import java.util.ArrayList;
import java.util.List;

public class VisityBean extends Basebean {
    private String userCode;

    private List<ViewUserList> viewUserList;

    public String getUserCode() {
        return userCode;
    }

    public List<ViewUserList> getViewUserList() {
        return viewUserList;
    }

    /**
     * Builds a new list on each call, keeping only viewers whose code differs from both userCode
     * and Datas.USER_CODE; e.g. userCode "a", USER_CODE "b" and viewers a, b, c give [c]. A null
     * or empty viewer list gives an empty list.
     */
    public List<ViewUserList> getViewUserListNoSelf() {
        List<ViewUserList> list = new ArrayList<>();
        if (viewUserList != null && viewUserList.size() > 0) {
            for (ViewUserList viewUser : viewUserList) {
                // Checked inside the loop, so a blank userCode skips every viewer and the result
                // is empty.
                if (!CommonUtils.isBlank(userCode)) {
                    if (!userCode.equals(viewUser.getUserCode())
                            && !Datas.USER_CODE.equals(viewUser.getUserCode())) {
                        list.add(viewUser);
                    }
                }
            }
        }
        return list;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Stores the given list itself, so getViewUserList returns that same object and later changes
     * to it show through, while getViewUserListNoSelf still builds a fresh list.
     */
    public void setViewUserLists(List<ViewUserList> viewUserList) {
        this.viewUserList = viewUserList;
    }

    public static class ViewUserList {
        private String userCode;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }

}
