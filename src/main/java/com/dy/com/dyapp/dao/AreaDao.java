/*
 * One province, city or district for the area picker, filled through its setters; the picker
 * labels each row by name, while the code, level and parent id stay on the record for whoever
 * handles the choice.
 */
package com.dy.com.dyapp.dao;

import com.dy.com.dyapp.pickview.IPickerViewData;

/**
 * One province, city or district as the area picker shows it: a plain copy of a stored DBAreaDao.
 */
public class AreaDao implements IPickerViewData {

    private String area_code;
    private String area_name;
    private String level;
    private String parent_id;

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * The label is the name alone, so two areas with the same name under different parents look
     * alike in the list.
     */
    @Override
    public String getPickerViewText() {
        return area_name;
    }
}
