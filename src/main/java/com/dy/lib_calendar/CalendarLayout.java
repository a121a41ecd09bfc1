/*
 * Finds the first CalendarView beneath itself once inflation is done, links that view back to this
 * layout, and forwards expand and shrink to it as month and week modes.
 */
package com.dy.lib_calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView and switches it between the whole month (expanded) and one week (shrunk).
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView calendarView;
    private int selectWeek = 1;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until inflation finishes calendarView stays null, so expand and shrink do nothing and
        // isExpand reports true.
        calendarView = find(this);
        if (calendarView != null) {
            calendarView.setParentLayout(this);
        }
    }

    /**
     * Searches depth-first in child order, starting with the layout itself; the first match wins.
     */
    private static CalendarView find(View v) {
        if (v instanceof CalendarView) {
            return (CalendarView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                CalendarView c = find(g.getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    public boolean isExpand() {
        return calendarView == null || calendarView.isMonthMode();
    }

    public boolean expand() {
        if (calendarView != null) {
            calendarView.showMonthView();
        }
        // Returns true even when no calendar view was found, as shrink does.
        return true;
    }

    public boolean shrink() {
        if (calendarView != null) {
            calendarView.showWeekView();
        }
        return true;
    }

    /** The row of the month in which the selected day lies (1-based). */
    public void updateSelectWeek(int week) {
        // Only stored; this class reads it back only through getSelectWeek.
        selectWeek = week;
    }

    public int getSelectWeek() {
        return selectWeek;
    }
}
