/*
 * Carries a flat list of ShishiItemBean results in data, with no paging fields.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class ShishiSearchBean extends Basebean {
    public ArrayList<ShishiItemBean> data;
}
