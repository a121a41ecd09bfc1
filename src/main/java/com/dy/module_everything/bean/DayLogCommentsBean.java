/*
 * Serializable record of one comment and its author, with the parent comment's author for replies,
 * a topParentId, long timestamps and the nested child comments.
 */
package com.dy.module_everything.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DayLogCommentsBean implements Serializable {
    public String blogId;
    public String content;
    public long createDateTime;
    public String id;
    public String parentId;
    public String parentUserCode;
    public String parentUserIconUrl;
    public String parentUserName;
    public String parentUserOrgName;
    public String parentUserPositionStatus;
    public String topParentId;
    public long updateDateTime;
    public String userCode;
    public String userIconUrl;
    public String userName;
    public String userOrgName;
    public String userPositionStatus;
    /**
     * isChildOpen is serialized with the rest; children holds LogCommentsChildBean items, which
     * must be Serializable for Java serialization of this object to succeed.
     */
    public boolean isChildOpen ;
    public ArrayList<LogCommentsChildBean>  children ;

}
