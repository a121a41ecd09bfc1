/*
 * Draws one row of seven day cells and handles taps and long presses on them, as a base for week
 * views whose subclasses supply the actual shapes and text. onDraw walks mItems from left to right
 * and works out each cell's x. It checks whether the neighbouring days carry a scheme, then calls
 * onDrawScheme, onDrawSelected and onDrawText in that order, so later layers paint over earlier
 * ones. onClick and onLongClick share one selection path that updates mCurrentItem, notifies the
 * delegate's listeners and the parent layout, and invalidates to repaint.
 */
package com.dy.module_everything.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.dy.lib_calendar.BaseWeekView;
import com.dy.lib_calendar.Calendar;
import com.dy.lib_calendar.CalendarUtil;

public abstract class MySingleWeekView extends BaseWeekView {


    public MySingleWeekView(Context context) {
        super(context);
    }

    /**
     * 是否下个日历有计划
     *
     * @param calendar calendar
     * @return true or false
     */
    protected final boolean isNextWorkCalendar(Calendar calendar) {
        // The delegate fills in the derived next day's scheme before hasScheme is read; onDraw
        // uses the result to extend a band into the right half of the cell.
        Calendar preW = CalendarUtil.getNextCalendar(calendar);
        mDelegate.updateCalendarScheme(preW);
        return preW.hasScheme();
    }

    /**
     * 是否上个日历有计划
     *
     * @param calendar calendar
     * @return true or false
     */
    protected final boolean isPreWorkCalendar(Calendar calendar) {
        // Mirrors isNextWorkCalendar for the preceding day, letting a band join the cell on the
        // left.
        Calendar preW = CalendarUtil.getPreCalendar(calendar);
        mDelegate.updateCalendarScheme(preW);
        return preW.hasScheme();
    }


    /**
     * 绘制选中的日历项
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme hasScheme 标记
     * @return 返回值在onDraw中未使用
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /**
     * 绘制标记的日历
     *
     * @param canvas          canvas
     * @param calendar        日历calendar
     * @param x               日历Card x起点坐标
     * @param hasScheme       是否是标记的日历
     * @param isSelectedPre   上一个日期是否有标记
     * @param isSelectedNext  下一个日期是否有标记
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x,
                                         boolean hasScheme,  boolean isSelectedPre, boolean isSelectedNext);


    /**
     * 绘制文本
     *  @param canvas      canvas
     * @param calendar    日历日历calendar
     * @param x           日历Card x起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  选中的日期
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x,  boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.size() == 0) {
            return;
        }
        // Splits the padded width into seven integer columns, e.g. width 1000 with padding 15
        // gives 970 / 7 = 138, leaving 4 pixels unused on the right.
        mItemWidth = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        // Runs after mItemWidth is set, so hooks that size shapes from the cell see the current
        // width.
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            // With the numbers above, cell 2 starts at 2 * 138 + 15 = 291.
            int x = i * mItemWidth + mDelegate.getCalendarPadding();
            onLoopStart(x);
            Calendar calendar = mItems.get(i);
            boolean isSelected = (i == mCurrentItem);
            boolean hasScheme = calendar.hasScheme();
            boolean isPreWorkSpace = isPreWorkCalendar(calendar);
            boolean isNextWorkSpace = isNextWorkCalendar(calendar);
            if (hasScheme) {
                mSchemePaint.setColor(mDelegate.getSchemeThemeColor());
            }
            // The selection ring is drawn after the scheme so it sits on top, and the text comes
            // last in every branch.
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x,hasScheme,isPreWorkSpace,isNextWorkSpace);
                if (isSelected) {
                    onDrawSelected(canvas, calendar, x, true);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }


    @Override
    public void onClick(View v) {
        if (!isClick) {
            return;
        }
        // getIndex returns null when the touch hits no day, which ends handling.
        Calendar index = getIndex();
        if (index == null) {
            return;
        }
        // An intercepted day is reported to the intercept listener and never becomes the
        // selection.
        if (onCalendarIntercept(index)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(index, true);
            return;
        }
        if (isInRange(index)) {
            // onDraw compares this index with its loop counter to pick the selected cell.
            mCurrentItem = mItems.indexOf(index);
            if (mDelegate.mInnerListener != null) {
                mDelegate.mInnerListener.onWeekDateSelected(index, true);
            }
            if (mParentLayout != null) {
                int weekStart = mDelegate.getWeekStart();
                int week = CalendarUtil.getWeekFromDayInMonth(index, weekStart);
                mParentLayout.updateSelectWeek(week);
            }
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarSelect(index, true);
            }
            invalidate();
        } else {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(index);
            }
        }
    }


    @Override
    public boolean onLongClick(View view) {
        // Returning false reports the long press as not consumed when no long-click listener is
        // registered.
        if (mDelegate.mCalendarLongClickListener == null) {
            return false;
        }
        if (!isClick) {
            return false;
        }
        Calendar index = getIndex();
        if (index == null) {
            return false;
        }
        if (onCalendarIntercept(index)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(index, true);
            return true;
        }
        if (isInRange(index)) {
            // In this mode only the long-click callback fires and the selection stays unchanged.
            if (mDelegate.isPreventLongPressedSelected()) {
                if (mDelegate.mCalendarLongClickListener != null) {
                    mDelegate.mCalendarLongClickListener.onCalendarLongClick(index);
                }
                return true;
            }
            mCurrentItem = mItems.indexOf(index);
            mDelegate.mIndexCalendar = mDelegate.mSelectedCalendar;
            if (mDelegate.mInnerListener != null) {
                mDelegate.mInnerListener.onWeekDateSelected(index, true);
            }
            if (mParentLayout != null) {
                int weekStart = mDelegate.getWeekStart();
                int week = CalendarUtil.getWeekFromDayInMonth(index, weekStart);
                mParentLayout.updateSelectWeek(week);
            }
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarSelect(index, true);
            }
            if (mDelegate.mCalendarLongClickListener != null) {
                mDelegate.mCalendarLongClickListener.onCalendarLongClick(index);
            }
            invalidate();
            return true;
        }
        // Out-of-range days still consume the long press but get only the out-of-range callback.
        if (mDelegate.mCalendarLongClickListener != null) {
            mDelegate.mCalendarLongClickListener.onCalendarLongClickOutOfRange(index);
        }
        return true;
    }


}
