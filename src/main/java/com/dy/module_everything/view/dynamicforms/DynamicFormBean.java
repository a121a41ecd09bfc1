/*
 * Holds one field of a dynamically built form: its key, title, type and options, the stored value
 * and its display text, and layout hints such as prefix, suffix, line count and sort order. Fields
 * can nest, with subList holding children and parent pointing back, but the setters keep no link
 * between the two. Apart from setValue and setValueShow, each accessor stores or returns its field
 * unchanged.
 */
package com.dy.module_everything.view.dynamicforms;

import app.util.CommonUtils;

import java.util.List;

public class DynamicFormBean {
    private String key;
    private String title;
    private int type;
    private List<OptionBean> options;
    private String valueShow;//显示的值
    private String checkType;
    private String maxLength;//最大长度
    /**
     * Held as Object so a field can carry any kind of result; setValue never stores a blank String
     * here.
     */
    private Object value;//结果值

    private boolean hasAdd;
    private int lineNum;
    private String suffix, prefix;//前，后缀
    /**
     * The Integer.MAX_VALUE default puts an unset sort value after every set one in ascending
     * order; subSort follows the same rule.
     */
    private int sort = Integer.MAX_VALUE;
    private int subSort = Integer.MAX_VALUE;
    private int isCompany;
    /**
     * A back-reference for nested fields, assigned separately from the parent's subList.
     */
    private DynamicFormBean parent;
    private boolean isShow;

    private List<DynamicFormBean> subList;
    private String control;

    public String getCheckType() {
        return checkType;
    }

    public String getControl() {
        return control;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public String getKey() {
        return key;
    }

    public int getLineNum() {
        return lineNum;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public DynamicFormBean getParent() {
        return parent;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getSort() {
        return sort;
    }

    public List<DynamicFormBean> getSubList() {
        return subList;
    }

    public int getSubSort() {
        return subSort;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String getValueShow() {
        return valueShow;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public void setParent(DynamicFormBean parent) {
        this.parent = parent;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubList(List<DynamicFormBean> subList) {
        this.subList = subList;
    }

    public void setSubSort(int subSort) {
        this.subSort = subSort;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    //空字符串按无值处理
    public void setValue(Object value) {
        // Non-String values such as numbers or lists are stored untouched; only a String that
        // CommonUtils.isBlank reports as blank becomes null, so callers of getValue should test
        // for null rather than for an empty string.
        this.value = value instanceof String && CommonUtils.isBlank((String) value) ?
                null : value;
    }

    public void setValueShow(String valueShow) {
        // Blank input is stored as an empty string, unlike setValue, which stores null, so the two
        // fields differ for the same blank entry.
        this.valueShow = CommonUtils.isBlank(valueShow) ? "" : valueShow;
    }
}
