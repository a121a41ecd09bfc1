/*
 * Lays out a month as a seven-column grid and draws each day cell by calling abstract hooks in a
 * fixed order. It then turns taps into selection changes and listener calls. onDraw computes each
 * cell's position from its index and asks whether the neighbouring days are marked, so a subclass
 * can join marks across days. onClick checks the tapped day against the intercept and range rules
 * before moving mCurrentItem and redrawing.
 */
package com.dy.module_everything.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.dy.lib_calendar.BaseMonthView;
import com.dy.lib_calendar.Calendar;
import com.dy.lib_calendar.CalendarUtil;

/**
 * Month grid counterpart of MySingleWeekView: decides which drawing hooks run for each day of
 * each row, and handles the taps. Subclasses only paint.
 */
public abstract class MySingleMonthView extends BaseMonthView {

    public MySingleMonthView(Context context) {
        super(context);
    }

    /** Whether the following day is marked. */
    protected final boolean isNextWorkCalendar(Calendar calendar) {
        // The neighbour is a separate Calendar object, so its scheme is filled from the delegate
        // before hasScheme is read.
        Calendar next = CalendarUtil.getNextCalendar(calendar);
        mDelegate.updateCalendarScheme(next);
        return next.hasScheme();
    }

    /** Whether the day before is marked. */
    protected final boolean isPreWorkCalendar(Calendar calendar) {
        Calendar pre = CalendarUtil.getPreCalendar(calendar);
        mDelegate.updateCalendarScheme(pre);
        return pre.hasScheme();
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y,
                                         boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.size() == 0) {
            return;
        }
        // Padding is taken off both sides before splitting into seven columns: with width 1080 and
        // padding 15, each cell is (1080 - 30) / 7 = 150 px, and integer division drops any
        // remainder.
        mItemWidth = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            // Index 9 lands in column 9 % 7 = 2 and row 9 / 7 = 1, giving x = 2 * 150 + 15 and y =
            // mItemHeight.
            int x = (i % 7) * mItemWidth + mDelegate.getCalendarPadding();
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar calendar = mItems.get(i);
            boolean isSelected = (i == mCurrentItem);
            boolean hasScheme = calendar.hasScheme();
            // Scheme is painted first, selection next and text last, so the selection sits over
            // the mark and the day number over both.
            if (hasScheme) {
                mSchemePaint.setColor(mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x, y, true, isPreWorkCalendar(calendar), isNextWorkCalendar(calendar));
                if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, true);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public void onClick(View v) {
        if (!isClick) {
            return;
        }
        Calendar index = getIndex();
        if (index == null) {
            return;
        }
        // An intercepted day is only reported to the intercept listener; it is neither selected
        // nor redrawn.
        if (onCalendarIntercept(index)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(index, true);
            return;
        }
        if (isInRange(index)) {
            mCurrentItem = mItems.indexOf(index);
            if (mParentLayout != null) {
                mParentLayout.updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(index, mDelegate.getWeekStart()));
            }
            if (mDelegate.mInnerListener != null) {
                mDelegate.mInnerListener.onMonthDateSelected(index, true);
            }
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarSelect(index, true);
            }
            invalidate();
        } else if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarOutOfRange(index);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
