/*
 * Adapts a MonthofDayBean to the library Calendar: getDay and hasScheme both read bean, so setBean
 * must run first, and hasScheme is true only for status 2.
 */
package com.dy.module_everything.bean;

import com.dy.lib_calendar.Calendar;

public class CalendarImpl extends Calendar {
    public MonthofDayBean bean ;
    @Override
    public int getDay() {
        return bean.day;
    }

    public void setBean(MonthofDayBean bean) {
        this.bean = bean;
    }

    public MonthofDayBean getBean(){
        return bean;
    }

    @Override
    public boolean hasScheme() {
        return bean.status == 2;
    }
}
