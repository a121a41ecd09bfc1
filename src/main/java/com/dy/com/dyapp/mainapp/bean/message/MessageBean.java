/*
 * Holds one message record as thirteen fields, twelve strings and one read flag, each reachable
 * through a plain getter and setter pair. No field is checked, parsed or derived from another.
 * dateCreated and extendParam stay as raw strings for the caller to interpret.
 */
package com.dy.com.dyapp.mainapp.bean.message;

/**
 * Unlike the other beans here, it does not extend BaseBean, so an instance carries only these
 * fields.
 */
public class MessageBean  {

    /**
     * The fields have package access, so classes in the same package can read or write them
     * directly without going through the accessors.
     */
    String dateCreated;
    String commonCode;
    String receiveCode;
    String pushCode;
    String content;
    String recordCode;
    String title;
    String linkType;
    boolean isRead;
    String extendParam;
    String titleType;
    String subCode;
    String code;


    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getCommonCode() {
        return commonCode;
    }

    public void setCommonCode(String commonCode) {
        this.commonCode = commonCode;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * The accessor pair isRead/setRead names the property read, while the field itself is isRead.
     * The flag is false until setRead(true) is called.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getExtendParam() {
        return extendParam;
    }

    public void setExtendParam(String extendParam) {
        this.extendParam = extendParam;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
