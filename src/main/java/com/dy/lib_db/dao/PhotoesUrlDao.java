/*
 * Stores one photo entry in Realm under fileCode, with its file path, an int visibility value and
 * a tip string. Each getter and setter goes through the matching realmGet$/realmSet$ accessor, so
 * it works on both managed and unmanaged instances.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_PhotoesUrlDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PhotoesUrlDao extends RealmObject implements com_dy_lib_db_dao_PhotoesUrlDaoRealmProxyInterface {

    /**
     * fileCode is the primary key, so each file code maps to one stored photo entry, and a second
     * entry with the same code must be written as an update.
     */
    @PrimaryKey
    private String fileCode;
    private String filePath;
    /**
     * isVisible is an int, not a boolean, so any int value is accepted and stored. This class
     * gives no meaning to the value, and it defaults to 0 when never set.
     */
    private int isVisible;
    /**
     * tip is free text stored as given and is null when never set.
     */
    private String tip;

    public PhotoesUrlDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getFileCode() {
        return realmGet$fileCode();
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public int getIsVisible() {
        return realmGet$isVisible();
    }

    public String getTip() {
        return realmGet$tip();
    }

    public void setFileCode(String fileCode) {
        realmSet$fileCode(fileCode);
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public void setIsVisible(int isVisible) {
        realmSet$isVisible(isVisible);
    }

    public void setTip(String tip) {
        realmSet$tip(tip);
    }

    @Override
    public String realmGet$fileCode() {
        return fileCode;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public int realmGet$isVisible() {
        return isVisible;
    }

    @Override
    public String realmGet$tip() {
        return tip;
    }

    @Override
    public void realmSet$fileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void realmSet$isVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void realmSet$tip(String tip) {
        this.tip = tip;
    }
}
