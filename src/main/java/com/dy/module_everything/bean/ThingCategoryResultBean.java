/*
 * Carries a list of ThingCategoryBean categories in data, beneath Basebean.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class ThingCategoryResultBean extends Basebean {
    public ArrayList<ThingCategoryBean> data;
}
