/*
 * Groups rows by their index tag: a row starts a group when its tag differs from the row above.
 * getItemOffsets reserves a band above such rows, and onDraw paints a grey band with the tag into
 * that space. Both use the same startsGroup test, so they always agree. Sizes are fixed in dp and
 * sp, converted through the display density.
 */
package com.dy.lib_common_view.indexBar.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a letter header above the first row of each index group. It reads the list it was
 * given at draw time, so later sorting by the IndexBar is seen.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 30 dp converted to pixels; at density 3 the band is 90 px high and the text inset is 45 px.
     */
    private final int mTitleHeight;
    private final int mTextPadding;

    public TitleItemDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mTextPadding = (int) (15 * density);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Returns null for a null list or an out-of-range position, such as -1 while a row is being
     * removed; startsGroup treats that as no header.
     */
    private String tagAt(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getBaseIndexTag();
    }

    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        if (tag == null) {
            return false;
        }
        // A tagged row 0 always starts a group. Later rows start one when their tag differs from
        // the row above, including when that row has no tag.
        return position == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top offset is set; the header occupies the reserved space above the row.
        outRect.set(0, startsGroup(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (!startsGroup(position)) {
                continue;
            }
            // The band ends at the top of the child's margin, which is where the space reserved in
            // getItemOffsets ends.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - mTitleHeight;
            mPaint.setColor(0xFFF5F5F5);
            c.drawRect(left, top, right, bottom, mPaint);
            mPaint.setColor(0xFF999999);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // fm.top is negative and fm.bottom positive, so this baseline centres the text's box
            // in the band's height.
            float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2;
            c.drawText(tagAt(position), left + mTextPadding, baseline, mPaint);
        }
    }
}
