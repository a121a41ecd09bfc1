// Stand-in for com.ysq.album.bean.ImageBean (the ysq album picker, not served by the registry): one picture of the
// album, handed between the album screen and its callers in the Serializable list extra "ARG_DATA".
package com.ysq.album.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String image_path;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
