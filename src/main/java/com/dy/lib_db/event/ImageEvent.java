/*
 * Reports the result for one image: its code, its URL and whether the operation succeeded. Code
 * and URL are fixed at construction, while the success flag can still be changed afterwards.
 */
package com.dy.lib_db.event;

import com.dy.lib_base.Basebean;

public class ImageEvent extends Basebean {

    private String imageCode;

    private String imageUrl;

    private boolean isSuccess;

    public ImageEvent(String imageCode, String imageUrl, boolean isSuccess) {
        this.imageCode = imageCode;
        this.imageUrl = imageUrl;
        this.isSuccess = isSuccess;
    }

    public String getImageCode() {
        return imageCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
