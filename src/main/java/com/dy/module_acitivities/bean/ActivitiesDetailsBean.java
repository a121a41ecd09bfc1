/*
 * Extends Basebean with one ActivitiesBeanItem, which can be read directly or through getData.
 */
package com.dy.module_acitivities.bean;

import com.dy.lib_base.Basebean;

public class ActivitiesDetailsBean extends Basebean {

    public ActivitiesBeanItem data;

    public ActivitiesBeanItem getData(){
        return data;
    }

}
