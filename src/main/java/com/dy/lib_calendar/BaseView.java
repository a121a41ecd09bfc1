/*
 * Holds the day list, the paints and the tap position that the month and week views share.
 * CalendarView calls setup to hand over the shared delegate, then setItems, which runs each day
 * through the delegate's updateCalendarScheme and finds the selected cell. onTouchEvent records
 * where a press began, so subclasses can turn it into a day through getIndex.
 */
package com.dy.lib_calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the month and week views: the days shown, the paints, and which cell a tap hit.
 */
public abstract class BaseView extends View implements View.OnClickListener, View.OnLongClickListener {

    protected CalendarViewDelegate mDelegate;
    /**
     * setItems replaces this with the caller's list rather than copying it.
     */
    protected List<Calendar> mItems = new ArrayList<>();
    protected CalendarLayout mParentLayout;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Index of the selected day in mItems, or -1 when nothing is selected or the selected day is
     * not shown.
     */
    protected int mCurrentItem = -1;
    protected boolean isClick = true;
    /**
     * Position of the last single-finger press, read by getIndex.
     */
    protected float mX, mY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Rows are 48 dp tall and the text is 14 dp, both scaled by the screen density.
        mItemHeight = (int) (48 * density);
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint};
        // Colours pair up with the paints above, in the same order.
        int[] colors = {Color.parseColor("#444444"), Color.parseColor("#C0C0C0"), Color.parseColor("#E4B974"),
                Color.parseColor("#444444"), Color.parseColor("#444444")};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(14 * density);
            texts[i].setColor(colors[i]);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(Color.parseColor("#444444"));
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        // Baseline that centres the text vertically in a row, taken from the month paint's font
        // metrics.
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2;
        // The view is its own click and long-click listener, so concrete subclasses supply onClick
        // and onLongClick.
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    /**
     * Must run before setItems, which dereferences mDelegate.
     */
    void setup(CalendarViewDelegate delegate, CalendarLayout parent) {
        mDelegate = delegate;
        mParentLayout = parent;
    }

    /** Shows the given days; the selected day of the delegate, if among them, is marked. */
    void setItems(List<Calendar> items) {
        mItems = items;
        for (Calendar c : mItems) {
            mDelegate.updateCalendarScheme(c);
        }
        // indexOf relies on Calendar.equals, which compares only year, month and day, so a
        // different object for the selected date still matches.
        mCurrentItem = mDelegate.mSelectedCalendar == null ? -1 : mItems.indexOf(mDelegate.mSelectedCalendar);
        requestLayout();
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger press updates the position; move and up events leave it unchanged.
        if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The day under the last touch, or null. */
    protected abstract Calendar getIndex();

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x) {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected final boolean isInRange(Calendar calendar) {
        // Years 1900 through 2099 count as in range; null does not.
        return calendar != null && calendar.getYear() >= 1900 && calendar.getYear() <= 2099;
    }

    protected final boolean onCalendarIntercept(Calendar calendar) {
        // False when no intercept listener is set.
        return mDelegate.mCalendarInterceptListener != null
                && mDelegate.mCalendarInterceptListener.onCalendarIntercept(calendar);
    }
}
