package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the work-form list (worktableservice/form): the forms with their id and name; selected
 * is the pickers' own check mark.
 */
public class AddWorkMenuBean extends Basebean {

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
        private boolean selected;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
