/*
 * Reserves space under each row except the last and paints a rectangle there. getItemOffsets and
 * onDraw both decide through isLast, so a row without a gap also gets no bar. The setters return
 * this for chaining.
 */
package com.dy.module_everything.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between rows of a vertical list: the given height and colour, indented by the margin
 * on both sides. No divider after the last row.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private int mMargin;
    /**
     * Height in pixels, default 1; the default colour, 0xFFE5E5E5, is set in the constructor.
     */
    private int mDividerHeight = 1;

    public MyDecoration() {
        mPaint.setColor(0xFFE5E5E5);
    }

    public MyDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public MyDecoration setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    public MyDecoration setDividerHeight(int height) {
        mDividerHeight = height;
        return this;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position, such as ones being removed, count as last, as does every
        // row when there is no adapter. Such rows get no gap and no bar.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mDividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMargin;
        // With margin 16, parent width 360 and no padding, bars run from x=16 to x=344.
        int right = parent.getWidth() - parent.getPaddingRight() - mMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Starts below the child's bottom margin, so the bar fills the gap that getItemOffsets
            // reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
