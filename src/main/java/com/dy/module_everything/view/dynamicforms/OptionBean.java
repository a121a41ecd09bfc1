/*
 * Holds one selectable option: a label, which the single-choice popup displays and returns on tap,
 * plus a value and a selection flag.
 */
package com.dy.module_everything.view.dynamicforms;

public class OptionBean {
    private String label;
    private String value;
    private boolean isSel;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
