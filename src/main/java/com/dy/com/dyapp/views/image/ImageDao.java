/*
 * Realm-stored record for one image, keyed by an int primary key, with its remote url, local path,
 * a file code and two flags. The adapter in this package matches a displayed path against the
 * local path or url of these records and reads the isCanSee flag to decide whether to show a tip
 * label.
 */
package com.dy.com.dyapp.views.image;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageDao  extends RealmObject {
    /**
     * Realm primary key, so two records cannot share the same id.
     */
    @PrimaryKey
    private int id;
    private String url;
    /**
     * Read by the adapter to show or hide the tip label for the matching image.
     */
    private boolean isCanSee;
    private boolean isNet;
    private String locPath;
    private String fileCode;

    public ImageDao() {
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCanSee() {
        return isCanSee;
    }

    public void setCanSee(boolean canSee) {
        isCanSee = canSee;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocPath() {
        return locPath;
    }

    public void setLocPath(String locPath) {
        this.locPath = locPath;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }
}
