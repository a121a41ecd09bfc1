/*
 * Lays out every adapter item in wrapped rows on each layout pass and keeps one vertical scroll
 * offset, mScrollY. Layout subtracts that offset from each row's position, and scrollVerticallyBy
 * moves it within the content height measured by the last layout. Scrolling only shifts the
 * children already attached; nothing is recycled or added while scrolling.
 */
package com.dy.lib_common_view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays chips out in rows, left to right, starting a new row when the next chip does not fit.
 * All rows are laid out (chip lists are short); the list scrolls vertically when they are
 * taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels the content is scrolled up; kept between 0 and the content height minus the view
     * height by both layout and scrolling.
     */
    private int mScrollY;
    /**
     * Height of all rows plus top and bottom padding, as measured by the last layout; 0 for an
     * empty adapter.
     */
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollY = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A new row starts only when the chip overflows and is not already first in its row,
            // so a chip wider than the row still gets a row of its own. For example, with right
            // 300, x 250 and w 80, the row wraps and y moves down by the tallest chip of the old
            // row.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Positions are in content coordinates minus the current scroll, so a relayout keeps
            // the list where the user scrolled it.
            layoutDecoratedWithMargins(child, x, y - mScrollY, x + w, y + h - mScrollY);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        // If the content shrank, the saved scroll can be past the end, and the children are moved
        // back down. For example, content 800, height 600 and mScrollY 350 give maxScroll 200, so
        // children shift down by 150.
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        if (mScrollY > maxScroll) {
            offsetChildrenVertical(mScrollY - maxScroll);
            mScrollY = maxScroll;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        // Clamps the request to the range 0 to maxScroll, so the returned amount can be smaller
        // than dy. For example, mScrollY 180, maxScroll 200 and dy 50 give target 200 and consumed
        // 20.
        int target = Math.max(0, Math.min(maxScroll, mScrollY + dy));
        int consumed = target - mScrollY;
        mScrollY = target;
        // Children move opposite to the scroll: scrolling down by 20 moves every child up 20.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
