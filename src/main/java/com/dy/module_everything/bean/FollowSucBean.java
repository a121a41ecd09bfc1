package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.io.Serializable;
import java.util.List;

/** Answer of a follow/unfollow: data.type is the follow state afterwards ("apply" or "follow"). */
public class FollowSucBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String type;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
