package com.dy.lib_common_view.bean;

/**
 * One choice in a flow of toggles (FlowAdapter, the setting screens): its name, its code and
 * whether it is selected.
 */
public class TitleBean {
    private String name;
    private String code;
    private boolean selected;

    public TitleBean(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
