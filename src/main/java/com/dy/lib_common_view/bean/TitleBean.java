package com.dy.lib_common_view.bean;

import java.io.Serializable;

/** A choice chip of the flow lists: its name, its code and whether it is chosen. */
public class TitleBean implements Serializable {

    private String name;
    private String code;
    private boolean selected;

    public TitleBean(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
