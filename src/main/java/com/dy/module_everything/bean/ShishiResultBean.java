/*
 * Carries one ShishiItemList page in data, beneath Basebean.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

public class ShishiResultBean extends Basebean {
    public ShishiItemList data;

}
