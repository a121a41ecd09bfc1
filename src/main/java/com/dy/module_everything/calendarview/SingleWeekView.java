/*
 * Paints each cell of a single-row week on top of the drawing loop in MySingleWeekView, which
 * supplies the cell's x and whether the neighbouring days carry a scheme. Because there is only
 * one row, every vertical position is measured from the top of the view with no row offset.
 * onPreviewHook runs once per draw, after the column width is known, and derives the circle radius
 * and dot offset that the scheme and selection hooks share. Adjacent schemed days merge into a
 * continuous band, and the current day gets its own fill and a small dot beneath its centre.
 */
package com.dy.module_everything.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dy.lib_calendar.Calendar;

public class SingleWeekView extends MySingleWeekView {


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
    //当前点y坐标
    private int dotPointerY = mRadius * 3 / 4;
    //绘制文本
    private int textSize = 12;

    /**
     * 宽版的周的视图
     * @param context              context
     */
    public SingleWeekView(Context context) {
        super(context);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are converted from dp, so with density 3 the outline is 3 px wide.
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
        // The 0.5 offset rounds rather than truncates: 12 dp at density 2.75 is 33.0, giving 33
        // px.
        return (int) (dip * density + 0.5f);

    }


    /**
     * 绘制标记的事件
     *
     * @param canvas         canvas
     * @param calendar       日历calendar
     * @param x              日历Card x起点坐标
     * @param hasScheme      是否是标记的日期
     * @param isSelectedPre  上一个日期是否有标记
     * @param isSelectedNext 下一个日期是否有标记
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x,
                                boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        // Height alone sets the centre because the single row starts at the top of the view.
        int cy = mItemHeight / 2;
        // When both neighbours are schemed, only a full-width bar is drawn and no circle, so a
        // current day in the middle of a run shows no current-day mark.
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
                    canvas.drawCircle(cx, cy + dotPointerY, 6, currentDayDotPaint);
                } else {
                    //其它日子
                    canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
                }

            }
        } else {
            // 绘制右半面的矩形
            if (isSelectedNext) {
                // With only the next day schemed, the bar covers just the right half, from the
                // centre to the cell edge, so it meets the next cell's left-half bar.
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSchemePaint);
            }

            // 绘制圆点
            if (calendar.isCurrentDay()) {
                //如果是当前日子
                canvas.drawCircle(cx, cy, mRadius, currentDayPaint);
                // The dot is placed dotPointerY below the centre, e.g. 22 px when mRadius is 30.
                canvas.drawCircle(cx, cy + dotPointerY, 6, currentDayDotPaint);
            } else {
                //其它日子
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
            }
        }

    }

    /**
     * 绘制选中的日期
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme hasScheme 标记
     * @return 固定返回true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Draws an outline ring of radius mRadius around the cell centre; the return value is
        // ignored by onDraw.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mRingPaint);
        return true;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme 是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x,
                              boolean hasScheme, boolean isSelected) {

        // The baseline is mTextBaseLine as is, with no row offset.
        final float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // Selected text always uses mSelectTextPaint, which takes priority over the scheme and
        // current-day paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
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
        // Uses fifths rather than sixths, so a 90-pixel cell gives 90 / 5 * 2 = 36.
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        dotPointerY = mRadius * 3 / 4;
        // The text size is reset on every draw from textSize, converted from dp to pixels.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), textSize));
    }


}
