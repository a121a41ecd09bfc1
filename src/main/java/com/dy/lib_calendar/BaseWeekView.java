/*
 * Fixes its height to one row and turns a tap into a day by its column alone.
 */
package com.dy.lib_calendar;

import android.content.Context;
import android.view.View;

/**
 * One row of seven days. Subclasses draw it and handle taps.
 */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(mItemHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected Calendar getIndex() {
        int width = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        if (width <= 0) {
            return null;
        }
        // Example: width 720, padding 10 and a tap at x 315 give column 3, the fourth day.
        int i = (int) ((mX - mDelegate.getCalendarPadding()) / width);
        return i >= 0 && i < mItems.size() ? mItems.get(i) : null;
    }
}
