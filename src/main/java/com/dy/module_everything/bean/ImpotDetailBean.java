/*
 * Wraps the reply for a single important thing: data is one DataBean with id, name and type. Its
 * relateList links the thing to targets, each a RelateListBean that pairs a targetCode with a
 * targetName.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.io.Serializable;
import java.util.List;

/** Answer of one important thing: its name, type and related targets (code and name). */
public class ImpotDetailBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String type;
        /**
         * Null until set; an empty list and a missing one are different states, so readers should
         * check for null before iterating.
         */
        private List<RelateListBean> relateList;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public List<RelateListBean> getRelateList() { return relateList; }
        public void setRelateList(List<RelateListBean> relateList) { this.relateList = relateList; }
    }

    /**
     * Declared at the outer level rather than inside DataBean, so callers refer to it as
     * ImpotDetailBean.RelateListBean.
     */
    public static class RelateListBean implements Serializable {
        private String targetCode;
        private String targetName;

        public String getTargetCode() { return targetCode; }
        public void setTargetCode(String targetCode) { this.targetCode = targetCode; }
        public String getTargetName() { return targetName; }
        public void setTargetName(String targetName) { this.targetName = targetName; }
    }
}
