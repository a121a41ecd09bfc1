/*
 * A Serializable holder for one file's uid, file code, path, name and URL, read and written only
 * through plain getters and setters that perform no checks.
 */
package com.dy.module_everything.view.dynamicforms;

import java.io.Serializable;

/** A file of a form's file field: the uploaded file's codes, name and address. */
public class FilesBean implements Serializable {
    /**
     * Each field starts null and each setter stores its argument as given, so null or empty values
     * pass through unchanged.
     */
    private String uid;
    private String fileCode;
    private String filePath;
    private String name;
    private String url;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getFileCode() { return fileCode; }
    public void setFileCode(String fileCode) { this.fileCode = fileCode; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
