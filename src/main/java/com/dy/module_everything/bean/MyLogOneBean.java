/*
 * Carries a list of MonthofDayDetailsBean entries in its public data field, beneath Basebean.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class MyLogOneBean extends Basebean {
    public ArrayList<MonthofDayDetailsBean> data;
}
