/*
 * Wraps one MyLogResult that pairs day detail beans with month calendar entries and a currentDate
 * value held as a long.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

/**
 * 我的日志日历
 */

public class MyLogCalendarBean extends Basebean {
    public static class MyLogResult {
        public long currentDate;
        public ArrayList<MonthofDayDetailsBean> list;
        public ArrayList<MonthofDayBean> monthCalendarList;
    }

    public MyLogResult data;
}
