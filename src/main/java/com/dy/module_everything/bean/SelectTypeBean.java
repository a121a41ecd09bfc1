/*
 * Wraps the category list reply: data holds one DataBean per category, each an id with its display
 * name.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.io.Serializable;
import java.util.List;

/** Answer of the thing-category list: id and name of each category. */
public class SelectTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, unlike the string ids of the other beans, so it reads 0 when never set.
         */
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
