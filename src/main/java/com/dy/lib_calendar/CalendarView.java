/*
 * Keeps the shown month (showYear, showMonth) and a week anchor as its state. refresh rebuilds the
 * month view's days from the shown month and the week view's days from the anchor, and every
 * change of month, week, mode, selection or schemes ends in refresh. Both child views share
 * mDelegate with this view; it holds the selection, the scheme map and the listeners. Taps in
 * either view come back through the inner listener to select, and swipes come through the gesture
 * detector to scrollToNext or scrollToPre.
 */
package com.dy.lib_calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.module_everything.R;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * A month/week calendar: a row of weekday names over either the weeks of one month or one week.
 * The month and week views are the classes named by the attributes month_view and week_view.
 * A horizontal swipe (or scrollToNext/scrollToPre) moves a month, or a week in week mode.
 */
public class CalendarView extends LinearLayout {

    /**
     * One delegate is handed to both child views, so a selection or listener set here is what they
     * read.
     */
    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private BaseMonthView mMonthView;
    private BaseWeekView mWeekView;
    /**
     * Starts true, which is why the week view is added hidden.
     */
    private boolean monthMode = true;
    private int showYear;
    private int showMonth;
    /** A day of the week shown in week mode. */
    private Calendar weekAnchor;
    private CalendarLayout parentLayout;
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null;
        String weekClass = null;
        // Without attributes no class names are read, so neither view is created and only the
        // weekday bar shows.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = a.getString(R.styleable.CalendarView_month_view);
            weekClass = a.getString(R.styleable.CalendarView_week_view);
            a.recycle();
        }
        addWeekBar(context);
        // The casts throw ClassCastException if a named class is not the matching base view type.
        mMonthView = (BaseMonthView) newView(context, monthClass);
        mWeekView = (BaseWeekView) newView(context, weekClass);
        java.util.Calendar now = java.util.Calendar.getInstance();
        showYear = now.get(java.util.Calendar.YEAR);
        showMonth = now.get(java.util.Calendar.MONTH) + 1;
        // Today is selected at the start and also anchors the week view.
        mDelegate.mSelectedCalendar = CalendarUtil.create(showYear, showMonth, now.get(java.util.Calendar.DAY_OF_MONTH), showYear, showMonth);
        weekAnchor = mDelegate.mSelectedCalendar;
        // Day choices from both views end in select, whatever isClick says.
        mDelegate.mInnerListener = new OnInnerDateSelectedListener() {
            @Override
            public void onMonthDateSelected(Calendar calendar, boolean isClick) {
                select(calendar);
            }

            @Override
            public void onWeekDateSelected(Calendar calendar, boolean isClick) {
                select(calendar);
            }
        };
        if (mMonthView != null) {
            // The parent is unknown here; CalendarLayout fills it in later through
            // setParentLayout.
            mMonthView.setup(mDelegate, null);
            addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mWeekView != null) {
            mWeekView.setup(mDelegate, null);
            mWeekView.setVisibility(GONE);
            addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignores flings that lack a start event or move more vertically than
                // horizontally.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A leftward swipe goes forward and a rightward one goes back.
                if (e2.getX() < e1.getX()) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
    }

    private void addWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        // The labels are fixed, Sunday first, and are not reordered by the delegate's week start.
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (String n : names) {
            TextView tv = new TextView(context);
            tv.setText(n);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#8C8C8C"));
            tv.setTextSize(12);
            // Zero width with weight 1 gives seven equal columns.
            bar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Needs a public constructor taking only a Context. A null or empty name means no view, and a
     * class that is missing or fails to build becomes an IllegalArgumentException carrying the
     * cause.
     */
    private static View newView(Context context, String className) {
        if (className == null || className.length() == 0) {
            return null;
        }
        try {
            Constructor<?> c = Class.forName(className).getConstructor(Context.class);
            return (View) c.newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    void setParentLayout(CalendarLayout layout) {
        parentLayout = layout;
        if (mMonthView != null) {
            mMonthView.mParentLayout = layout;
        }
        if (mWeekView != null) {
            mWeekView.mParentLayout = layout;
        }
    }

    /**
     * Both views are rebuilt even when one of them is hidden.
     */
    private void refresh() {
        if (mMonthView != null) {
            mMonthView.setItems(CalendarUtil.monthItems(showYear, showMonth, mDelegate.getWeekStart()));
        }
        if (mWeekView != null) {
            mWeekView.setItems(CalendarUtil.weekItems(weekAnchor, mDelegate.getWeekStart()));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first but does not consume it, so children still receive
        // taps.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** Moves to the given month; tells the month (and year) listener when it changed. */
    private void showMonth(int year, int month) {
        // Example: moving from month 12 to month 1 of the next year fires the year listener, then
        // the month listener. The views are refreshed even when nothing changed.
        boolean yearChanged = year != showYear;
        boolean changed = yearChanged || month != showMonth;
        showYear = year;
        showMonth = month;
        refresh();
        if (changed) {
            if (yearChanged && mDelegate.mYearChangeListener != null) {
                mDelegate.mYearChangeListener.onYearChange(year);
            }
            if (mDelegate.mMonthChangeListener != null) {
                mDelegate.mMonthChangeListener.onMonthChange(year, month);
            }
        }
    }

    public void scrollToNext() {
        if (monthMode) {
            // Month 12 rolls over to month 1 of the next year; in week mode the anchor moves seven
            // days.
            showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
        } else {
            moveWeek(7);
        }
    }

    public void scrollToPre() {
        if (monthMode) {
            showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
        } else {
            moveWeek(-7);
        }
    }

    private void moveWeek(int days) {
        Calendar c = weekAnchor;
        // Steps one day at a time through CalendarUtil. The shown month then follows the anchor,
        // so a week that crosses into another month fires the month listener and rebuilds the
        // month view for that month.
        for (int i = 0; i < Math.abs(days); i++) {
            c = days > 0 ? CalendarUtil.getNextCalendar(c) : CalendarUtil.getPreCalendar(c);
        }
        weekAnchor = c;
        showMonth(c.getYear(), c.getMonth());
    }

    public void showMonthView() {
        setMode(true);
    }

    public void showWeekView() {
        setMode(false);
    }

    public boolean isMonthMode() {
        return monthMode;
    }

    private void setMode(boolean month) {
        // Does nothing unless both views exist and the mode actually changes.
        if (mMonthView == null || mWeekView == null || month == monthMode) {
            return;
        }
        monthMode = month;
        if (!month) {
            Calendar sel = mDelegate.mSelectedCalendar;
            // Entering week mode uses the selected day's week if that day lies in the shown month,
            // otherwise the week of the first of that month. Leaving week mode keeps whatever
            // month moveWeek had reached.
            weekAnchor = sel != null && sel.getYear() == showYear && sel.getMonth() == showMonth
                    ? sel : CalendarUtil.create(showYear, showMonth, 1, showYear, showMonth);
        }
        refresh();
        mMonthView.setVisibility(month ? VISIBLE : GONE);
        mWeekView.setVisibility(month ? GONE : VISIBLE);
        // The listener is told after the views have swapped visibility.
        if (mDelegate.mViewChangeListener != null) {
            mDelegate.mViewChangeListener.onViewChange(month);
        }
    }

    /**
     * calendar must not be null. A day in another month switches the shown month, which refreshes
     * and notifies the month listeners; otherwise only a refresh runs.
     */
    private void select(Calendar calendar) {
        mDelegate.mSelectedCalendar = calendar;
        weekAnchor = calendar;
        if (calendar.getYear() != showYear || calendar.getMonth() != showMonth) {
            showMonth(calendar.getYear(), calendar.getMonth());
        } else {
            refresh();
        }
    }

    /** Marks the days of the map (keyed by yyyyMMdd) with their scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map is replaced, not merged, and null leaves it empty. refresh passes every shown
        // day through the delegate's updateCalendarScheme again.
        mDelegate.mSchemeDatesMap.clear();
        if (schemeDates != null) {
            mDelegate.mSchemeDatesMap.putAll(schemeDates);
        }
        refresh();
    }

    public void clearSingleSelect() {
        // The week anchor stays where it is, so week mode keeps showing the same week.
        mDelegate.mSelectedCalendar = null;
        refresh();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    /** The month shown, yyyyMM. */
    public String getShowYYYYMM() {
        return showYear + (showMonth < 10 ? "0" + showMonth : String.valueOf(showMonth));
    }

    /** Today as yyyyMMdd. */
    public int getCurYearMonthDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Packs today into one int; for example, month 3 day 7 ends in 0307.
        return now.get(java.util.Calendar.YEAR) * 10000 + (now.get(java.util.Calendar.MONTH) + 1) * 100
                + now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Today's month as yyyyMM. */
    public String getCurYYYYMM() {
        // Dividing by 100 drops the two day digits.
        return String.valueOf(getCurYearMonthDay() / 100);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mDelegate.mViewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
        // Refreshes so the views redraw under the new intercept rule.
        refresh();
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        mDelegate.mCalendarLongClickListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /** How the month and week views tell the CalendarView that a day was chosen. */
    public interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);

        void onWeekDateSelected(Calendar calendar, boolean isClick);
    }
}
