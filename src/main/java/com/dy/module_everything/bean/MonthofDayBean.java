/*
 * Turns one day entry into a Calendar. getSchemeCalendar fills in the date, week and flags, and
 * attaches this bean as Gson JSON only when status is 2. getSchemeCalendar2String always attaches
 * the JSON and returns the Calendar's string form.
 */
package com.dy.module_everything.bean;

import app.util.GsonProvider;

import com.dy.lib_calendar.Calendar;

public class MonthofDayBean {
    public String id;
    public String dateStr;
    public int day;
    public int week;
    public boolean notRead;
    public int status;
    public boolean hasCurrentDay;
    public boolean hasWrite;
    public Calendar getSchemeCalendar(boolean self) {
        Calendar calendar = new Calendar();
        // notRead is copied only when self is false; otherwise the Calendar keeps its own default.
        if (!self) {
            calendar.setNotRead(notRead);
        }
        // dateStr must start with at least six digits: characters 0 to 3 become the year and 4 to
        // 5 the month, so a month part of "05" becomes 5. Shorter strings throw
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        calendar.setYear(Integer.valueOf(dateStr.substring(0, 4)));
        calendar.setMonth(Integer.valueOf(dateStr.substring(4, 6)));
        calendar.setDay(day);
        calendar.setWeek(getWeek());
        calendar.setCurrentDay(hasCurrentDay);

        if (status == 2)
            calendar.setScheme(GsonProvider.getGson().toJson(this));
        return calendar;
    }

    public int getWeek() {
        // Maps 7 to 0 and passes other values through, so 7 becomes 0 and 3 stays 3.
        return week == 7 ? 0 : week;
    }

    /**
     * 是否有日志
     */
    public boolean hasLog() {
        // True when status is 2 or when the entry is the current day, even if status is not 2.
        return status == 2 || hasCurrentDay;
    }

    public String getSchemeCalendar2String() {
        // Unlike getSchemeCalendar, this sets no week, notRead or currentDay and attaches the
        // scheme whatever the status.
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.valueOf(dateStr.substring(0, 4)));
        calendar.setMonth(Integer.valueOf(dateStr.substring(4, 6)));
        calendar.setDay(day);
        calendar.setScheme(GsonProvider.getGson().toJson(this));
        return calendar.toString();
    }
}
