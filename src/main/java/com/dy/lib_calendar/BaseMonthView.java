/*
 * Sizes itself to the number of weeks in its day list and maps a tap position to a day by column
 * and row.
 */
package com.dy.lib_calendar;

import android.content.Context;
import android.view.View;

/**
 * The weeks of one month, in rows of seven days. Subclasses draw it and handle taps.
 */
public abstract class BaseMonthView extends BaseView {

    protected int mLineCount;

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    void setItems(java.util.List<Calendar> items) {
        // Rounds up to whole weeks: 35 days give 5 rows, 36 give 6.
        mLineCount = (items.size() + 6) / 7;
        super.setItems(items);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to rows times row height; an empty list still gets one row.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(mItemHeight * Math.max(mLineCount, 1), View.MeasureSpec.EXACTLY));
    }

    @Override
    protected Calendar getIndex() {
        int width = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        if (width <= 0 || mItemHeight <= 0) {
            return null;
        }
        // Example: width 720 and padding 10 give columns 100 wide; a tap at x 215, y 150 with rows
        // 144 high hits column 2, row 1, index 9.
        int col = (int) ((mX - mDelegate.getCalendarPadding()) / width);
        int row = (int) (mY / mItemHeight);
        int i = row * 7 + col;
        return col >= 0 && col < 7 && i >= 0 && i < mItems.size() ? mItems.get(i) : null;
    }
}
