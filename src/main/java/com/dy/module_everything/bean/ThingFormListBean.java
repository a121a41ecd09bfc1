/*
 * Links a thing to a form by string ids, with the form name and long timestamps.
 */
package com.dy.module_everything.bean;

public class ThingFormListBean {

    public long createDateTime;
    public long updateDateTime;
    public String thingId,formId,formName,id;


}
