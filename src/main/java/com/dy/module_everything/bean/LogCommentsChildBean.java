/*
 * Holds one comment as public fields plus a children list of its own type, so comments can nest to
 * any depth. The class is Serializable.
 */
package com.dy.module_everything.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LogCommentsChildBean implements Serializable {
    public long id;
    public long blogId;
    public String userCode;
    public String userName;
    public String userIconUrl;
    public String userOrgName;
    public String userPositionStatus;
    public String parentUserCode;
    public String parentUserName;
    public String parentUserIconUrl;
    public String parentUserOrgName;
    public String parentUserPositionStatus;
    /**
     * parentId is a String while id and topParentId are long, so comparing them needs a
     * conversion.
     */
    public String parentId;
    public long topParentId;
    public long createDateTime;
    public long updateDateTime;
    public String content;

    public ArrayList<LogCommentsChildBean> children;
}
