package com.dy.lib_calendar;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by a CalendarView and its month and week views: marks, selection, listeners, colours.
 */
public class CalendarViewDelegate {

    Map<String, Calendar> mSchemeDatesMap = new HashMap<>();

    public Calendar mSelectedCalendar;
    public Calendar mIndexCalendar;

    public CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    public CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    public CalendarView.OnCalendarLongClickListener mCalendarLongClickListener;
    public CalendarView.OnInnerDateSelectedListener mInnerListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnViewChangeListener mViewChangeListener;

    private int schemeThemeColor = Color.parseColor("#33E4B974");

    public int getCalendarPadding() {
        return 0;
    }

    public int getSchemeThemeColor() {
        return schemeThemeColor;
    }

    /** 1 = weeks start on Sunday. */
    public int getWeekStart() {
        return 1;
    }

    public boolean isPreventLongPressedSelected() {
        return false;
    }

    /** Copies the mark of the same day from the scheme map into the given day, or clears it. */
    public void updateCalendarScheme(Calendar calendar) {
        Calendar mark = mSchemeDatesMap.get(calendar.toString());
        if (mark != null) {
            calendar.setScheme(mark.getScheme());
            calendar.setNotRead(mark.isNotRead());
        } else {
            calendar.setScheme(null);
            calendar.setNotRead(false);
        }
    }
}
