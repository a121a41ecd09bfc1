/*
 * Realm-persisted record of one file, keyed by its code, holding the file's path, an int
 * visibility flag and a tip string; it has only plain getters and setters and no logic.
 */
package com.dy.com.dyapp.mainapp.bean.photo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PhotoesUrlDao extends RealmObject {

    /**
     * Realm primary key: each stored row needs its own fileCode.
     */
    @PrimaryKey
    private String fileCode;
    private String filePath;
    private int isVisible;
    private String tip;


    public String getFileCode() {
        return fileCode;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public String getTip() {
        return tip;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
