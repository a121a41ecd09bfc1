/*
 * Wraps a list of DianZanBean entries under a field named data.
 */
package com.dy.module_everything.bean;

import java.util.ArrayList;

public class DianZanResultBean {
    public ArrayList<DianZanBean> data;
}
