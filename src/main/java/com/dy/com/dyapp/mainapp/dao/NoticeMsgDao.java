/*
 * Plain holder for one row of the message list. MessageFragment fills it from a server entry in
 * getMsgDaoByIMNotice and passes the list of rows to IMListAdapter. Any field never set keeps its
 * default: null for strings and 0 for the numbers.
 */
package com.dy.com.dyapp.mainapp.dao;

public class NoticeMsgDao {


    public String getDesc() {
        return desc;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public int getResource() {
        return resource;
    }

    public long getTime() {
        return time;
    }

    public int getUnReadsum() {
        return unReadsum;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnReadsum(int unReadsum) {
        this.unReadsum = unReadsum;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    private String name;
    private String desc;
    private String url;//头像地址
    private int resource;//资源图片
    /**
     * Milliseconds set by MessageFragment through AppUtils.timeToMillis; stays 0 when the source
     * entry has no message.
     */
    private long time;
    /**
     * Unread count copied straight from the entry's getUnreadCount.
     */
    private int unReadsum;

    //消息类型
    private String msgType;
}
