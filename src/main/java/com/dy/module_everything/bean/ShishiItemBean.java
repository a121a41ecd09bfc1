/*
 * Holds one list item with text fields, int status and counts, three flags, long timestamps, a
 * nested MyFollowItemBean in newBlog and a list of tag strings.
 */
package com.dy.module_everything.bean;

import app.util.CommonUtils;

import java.util.ArrayList;

public class ShishiItemBean {
    public long id;
    public String title,remark,imgUrl,companyCode,companyName,orgCode,orgName,categoryCode,categoryName,hasMemberVisible;
    public int status,blogCount,unreadCount;
    public boolean hasFollow,hasLog,isRead;
    public long updateDateTime,createDateTime;
    public MyFollowItemBean newBlog;
    public ArrayList<String> tags;


    /**
     * Appends companyName plus " / " when it is not blank, then orgName when it is not blank; e.g.
     * "A" and "B" give "A / B", "A" alone gives "A / ", "B" alone gives "B", and neither gives "".
     */
    public String getCompanyNameAndCategoryName(){
        String result = "";
        result += CommonUtils.isBlank(companyName)?"":companyName+" / ";
        result += CommonUtils.isBlank(orgName)?"":orgName;
        return result;
    }
}
