package com.dy.lib_calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Date arithmetic for the calendar views, on java.util.Calendar.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** A Calendar for the given day, with its weekday and today/this-month flags filled in. */
    public static Calendar create(int year, int month, int day, int shownYear, int shownMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return from(c, shownYear, shownMonth);
    }

    static Calendar from(java.util.Calendar c, int shownYear, int shownMonth) {
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        cal.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        cal.setCurrentMonth(cal.getYear() == shownYear && cal.getMonth() == shownMonth);
        java.util.Calendar now = java.util.Calendar.getInstance();
        cal.setCurrentDay(now.get(java.util.Calendar.YEAR) == cal.getYear()
                && now.get(java.util.Calendar.MONTH) + 1 == cal.getMonth()
                && now.get(java.util.Calendar.DAY_OF_MONTH) == cal.getDay());
        return cal;
    }

    private static Calendar shift(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return from(c, calendar.getYear(), calendar.getMonth());
    }

    public static Calendar getNextCalendar(Calendar calendar) {
        return shift(calendar, 1);
    }

    public static Calendar getPreCalendar(Calendar calendar) {
        return shift(calendar, -1);
    }

    /** Weekday of the first of the month counted from weekStart (1 = Sunday, 2 = Monday). */
    private static int firstOffset(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
        return (dow - weekStart + 7) % 7;
    }

    /** The row (1-based) of the month grid in which the day lies. */
    public static int getWeekFromDayInMonth(Calendar calendar, int weekStart) {
        return (firstOffset(calendar.getYear(), calendar.getMonth(), weekStart) + calendar.getDay() - 1) / 7 + 1;
    }

    /** The days of the month grid: whole weeks, with the neighbouring months' days at both ends. */
    public static List<Calendar> monthItems(int year, int month, int weekStart) {
        List<Calendar> items = new ArrayList<>();
        int offset = firstOffset(year, month, weekStart);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = ((offset + days + 6) / 7) * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < cells; i++) {
            items.add(from(c, year, month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The seven days of the week that holds the given day, shown as part of the day's month. */
    public static List<Calendar> weekItems(Calendar calendar, int weekStart) {
        List<Calendar> items = new ArrayList<>();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int back = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -back);
        for (int i = 0; i < 7; i++) {
            items.add(from(c, calendar.getYear(), calendar.getMonth()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }
}
