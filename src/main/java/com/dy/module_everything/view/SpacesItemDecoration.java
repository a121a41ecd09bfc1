/*
 * Adds fixed spacing around the items of a RecyclerView and, when a nonzero color is given, paints
 * that color into the gaps between items. getItemOffsets reserves the space and onDraw paints into
 * that same space, so both follow matching orientation branches. The layout manager must be a
 * LinearLayoutManager or a subclass, because both methods cast it without checking.
 */
package com.dy.module_everything.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    /**
     * Stays null when the color is 0, which makes onDraw a no-op and leaves only the spacing.
     */
    protected Drawable mDivider;

    public SpacesItemDecoration(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        if(mColor != 0) {
            mDivider = new ColorDrawable(mColor);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Every item gets topBottom above it, and only the last adapter item also gets it
            // below. With topBottom 10 and three items, that gives 10 above the first, 10 between
            // each pair and 10 after the last.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            // Add right and left offset.
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            // The horizontal mirror: each item gets a left offset, only the last also gets a right
            // offset, and top and bottom go on all of them.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            // Add top and bottom offset.
            outRect.top = topBottom;
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // With no color or no attached children there is nothing to paint.
        if (mDivider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        final int childCount = parent.getChildCount();
        int left;
        int top;
        int right;
        int bottom;
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Stops one short of the last attached child, so no bar is drawn after it; i indexes
            // attached child views, not adapter positions.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();


                // The subtraction and halving are integer arithmetic, done before the float
                // conversion, and they center the bar in any top decoration taller than topBottom.
                // For example, a height of 25 and topBottom of 10 give (25-10)/2 = 7; with only
                // this decoration the two are equal and the shift is 0.
                final float translationY = (layoutManager
                        .getTopDecorationHeight(child)-topBottom )/2;

                left = layoutManager.getLeftDecorationWidth(child);
                // The right edge is inset by the left decoration width, which matches the left
                // edge because getItemOffsets sets equal left and right offsets.
                right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                // The bar starts below the child's bottom margin and is topBottom tall, filling
                // the top offset of the next child.
                top = (int) (child.getBottom() + params.bottomMargin+ translationY);
                bottom = top + topBottom;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);


            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();


                final float translationX = (layoutManager
                        .getLeftDecorationWidth(child)  -leftRight )/2;

                // Same as the vertical case along x: the bar is leftRight wide and fills the gap
                // to the right of each child.
                left =  (int) (child.getRight() + params.rightMargin+ translationX);
                right = left + leftRight;
                top = layoutManager.getTopDecorationHeight(child);
                bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);


            }
        }
    }
}
