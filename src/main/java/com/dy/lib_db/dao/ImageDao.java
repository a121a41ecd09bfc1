/*
 * Stores one image record in Realm under an int id, with a remote url, a local path, a file code
 * and two boolean flags. The flags are stored under the field names isNet and isCanSee, while the
 * public accessors are named isNet/setNet and isCanSee/setCanSee. Realm queries that name fields
 * must therefore use the stored names. Every other getter and setter goes through the matching
 * realmGet$/realmSet$ accessor.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_ImageDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ImageDao extends RealmObject implements com_dy_lib_db_dao_ImageDaoRealmProxyInterface {
    /**
     * id is a primitive int primary key that defaults to 0, so the caller must give each image its
     * own id before storing it. Two new images both left at 0 would clash on the same key.
     */
    @PrimaryKey
    private int id;
    private String url;
    private String locPath;
    private String fileCode;
    /**
     * Both flags are primitive booleans that default to false, so a record stored without setting
     * them reads back as false for each.
     */
    private boolean isNet;
    private boolean isCanSee;

    public ImageDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getFileCode() {
        return realmGet$fileCode();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getLocPath() {
        return realmGet$locPath();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public boolean isCanSee() {
        return realmGet$isCanSee();
    }

    public boolean isNet() {
        return realmGet$isNet();
    }

    public void setCanSee(boolean canSee) {
        realmSet$isCanSee(canSee);
    }

    public void setFileCode(String fileCode) {
        realmSet$fileCode(fileCode);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLocPath(String locPath) {
        realmSet$locPath(locPath);
    }

    public void setNet(boolean net) {
        realmSet$isNet(net);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    @Override
    public String realmGet$fileCode() {
        return fileCode;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isCanSee() {
        return isCanSee;
    }

    @Override
    public boolean realmGet$isNet() {
        return isNet;
    }

    @Override
    public String realmGet$locPath() {
        return locPath;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$fileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isCanSee(boolean isCanSee) {
        this.isCanSee = isCanSee;
    }

    @Override
    public void realmSet$isNet(boolean isNet) {
        this.isNet = isNet;
    }

    @Override
    public void realmSet$locPath(String locPath) {
        this.locPath = locPath;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
