package com.dy.lib_db.bean;

import com.dy.lib_base.Basebean;

/**
 * The answer to an upload: the stored files' codes and addresses, comma-joined when several were sent.
 */
public class UploadImageBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileCode;
        private String filePath;

        public String getFileCode() {
            return fileCode;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
