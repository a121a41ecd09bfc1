/*
 * Paints one month-grid cell for a calendar whose days can carry a scheme, a current-day mark and
 * an unread flag. Each hook receives the cell's x and y origin, and onPreviewHook sizes the shapes
 * from mItemWidth and mItemHeight. Adjacent schemed days are joined by bars 2 * mRadius tall, so a
 * run reads as one band with a circle on each end day. Drawing a day as selected clears its unread
 * flag, so later scheme draws omit the unread dot.
 */
package com.dy.module_everything.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.dy.lib_calendar.Calendar;

/**
 * Single Month Style
 */

public class SingleMonthView extends MySingleMonthView {


    //选中日期外圈
    private Paint mRingPaint = new Paint();

    //选中日期内实心
    private int mRadius;
    //选中日期外圈
    private int mRingRadius;
    //当前日期内实心
    private Paint currentDayPaint;
    //当前点样式
    private Paint currentDayDotPaint;
    //未读点样式
    private Paint noReadDotPaint;

    //当前点y坐标
    private int dotPointerY = mRadius * 3 / 4;

    //绘制文本
    private int textSize = 12;

    public SingleMonthView(Context context) {
        super(context);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        // Widths go through dipToPx so the stroke keeps the same physical thickness across screen
        // densities.
        mSelectedPaint.setStrokeWidth(dipToPx(context, 1));

        //选中日期边框
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.parseColor("#444444"));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));

        //当前日期点外圈
        currentDayPaint = new Paint();
        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setColor(Color.parseColor("#E4B974"));
        currentDayPaint.setStyle(Paint.Style.FILL);

        //当前日期点内实心
        currentDayDotPaint = new Paint();
        currentDayDotPaint.setAntiAlias(true);
        currentDayDotPaint.setColor(Color.parseColor("#444444"));
        currentDayDotPaint.setStyle(Paint.Style.FILL);

        //新消息未读点提示
        noReadDotPaint = new Paint();
        noReadDotPaint.setAntiAlias(true);
        noReadDotPaint.setColor(Color.parseColor("#FF6565"));
        noReadDotPaint.setStyle(Paint.Style.FILL);

        mCurDayTextPaint.setColor(Color.parseColor("#444444"));

    }

    /**
     * 将dp转化为px
     *
     * @param context
     * @param dip
     * @return
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 1 dp at density 2.75 gives
        // 3.25, so 3 px.
        return (int) (dip * density + 0.5f);

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y,
                                boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        // The centre is offset by the row origin y, unlike the single-row week view.
        int cy = y + mItemHeight / 2;
        // Both neighbour flags set gives a full-width bar with no circle; only the previous gives
        // a left-half bar plus circle; only the next gives a right-half bar plus circle; neither
        // gives a circle alone.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSchemePaint);
            } else {
                // 绘制左半面的矩形
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSchemePaint);
                //绘制标记
                if (calendar.isCurrentDay()) {
                    //如果是当前日子
                    canvas.drawCircle(cx, cy, mRadius, currentDayPaint);
                    // The small dot sits dotPointerY below the centre and has a fixed 6 px radius
                    // that does not scale with density.
                    canvas.drawCircle(cx, cy + dotPointerY, 6, currentDayDotPaint);
                } else {
                    //其它日子
                    canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
                }

            }
        } else {
            // 绘制右半面的矩形
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSchemePaint);
            }

            // 绘制圆点
            if (calendar.isCurrentDay()) {
                //如果是当前日子
                canvas.drawCircle(cx, cy, mRadius, currentDayPaint);
                canvas.drawCircle(cx, cy + dotPointerY, 6, currentDayDotPaint);
            } else {
                //其它日子
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
            }
        }

        Log.e("notread", "value=" + calendar.isNotRead());
        //绘制消息提示
        if (calendar.isNotRead()) {
            // The unread dot is offset up and to the right of the centre by dotPointerY on each
            // axis.
            canvas.drawCircle(cx+dotPointerY, cy - dotPointerY, 6, noReadDotPaint);
        }

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mRingPaint);
        if (calendar.isNotRead()) {
            // This changes the Calendar object itself, so the unread dot stays gone on later draws
            // of this day.
            calendar.setNotRead(false);
        }
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Outside the selection, the current day takes its own paint, and only in-month,
            // in-range, non-intercepted days get the scheme paint; all others use
            // mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // 半径取mItemWidth 和 mItemHeight的最小值

        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;

        // Recomputed here because the field initializer ran while mRadius was still 0; a radius of
        // 30 gives 22.
        dotPointerY = mRadius * 3 / 4;
        // The selected-day text size is reapplied on every pass from the 12 dp held in textSize.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), textSize));
    }


}
