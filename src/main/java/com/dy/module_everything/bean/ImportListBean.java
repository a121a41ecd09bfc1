/*
 * Wraps the important-thing list reply: data holds one DataBean per thing, with id, name and type
 * all kept as plain strings exactly as given.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.io.Serializable;
import java.util.List;

/** Answer of the important-thing list: id and name of each. */
public class ImportListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        /**
         * A free string; no value is checked or limited here.
         */
        private String type;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
