package com.dy.com.dyapp.views;

import com.dy.com.dyapp.pickview.IPickerViewData;

/**
 * One dictionary entry (a drop-down choice) as lists and pickers show it: a plain copy of a stored
 * DictionarieDao, plus the row's selected state.
 */
public class Dictionaries implements IPickerViewData {

    private String code;
    private String mainCode;
    private String name;
    private boolean isSelect;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
