/*
 * Plain value for one day: the date fields, the weekday, flags set by the date helpers and a
 * scheme text. Equality and the hash use only the date, so changing a flag or the scheme never
 * affects lookups in lists or maps.
 */
package com.dy.lib_calendar;

import java.io.Serializable;

/**
 * One day of the calendar views. toString() is the yyyyMMdd key the scheme map and the callers use.
 */
public class Calendar implements Serializable {

    /**
     * Indexed by the week field, Sunday first, matching its 0 to 6 range.
     */
    private static final String[] WEEK_STR = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private int year;
    private int month;
    private int day;
    /** 0 = Sunday … 6 = Saturday */
    private int week;
    private boolean currentMonth;
    private boolean currentDay;
    private boolean notRead;
    private String scheme;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getWeek() { return week; }
    public void setWeek(int week) { this.week = week; }
    public boolean isCurrentMonth() { return currentMonth; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public boolean isNotRead() { return notRead; }
    public void setNotRead(boolean notRead) { this.notRead = notRead; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }

    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    public String getWeeKStr() {
        // Wraps any int into 0..6 first: -1 gives index 6 and 8 gives index 1.
        return WEEK_STR[((week % 7) + 7) % 7];
    }

    public String getYearAndMonth() {
        // Pads the month to two digits, so month 3 gives the year followed by 03.
        return year + (month < 10 ? "0" + month : String.valueOf(month));
    }

    /** Same year, month and day. */
    public boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && isSameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        // Packs the date into a yyyyMMdd-shaped int, so equal days give equal hashes, as equals
        // requires.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // The day is padded like the month, so the key is eight characters long for four-digit
        // years.
        return getYearAndMonth() + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
