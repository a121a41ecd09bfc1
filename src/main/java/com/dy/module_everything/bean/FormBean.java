package com.dy.module_everything.bean;

import java.io.Serializable;

/** A work form chosen for a thing, sent by id. */
public class FormBean implements Serializable {

    private String formId;

    public String getFormId() { return formId; }
    public void setFormId(String formId) { this.formId = formId; }
}
