/*
 * Replaces the parent's height spec with an AT_MOST limit, so a layout manager that auto-measures
 * wraps its rows but stops at maxRecyclerHeight. When the attribute is absent or 0, the limit is
 * so large that the list simply wraps its content. The incoming height spec is ignored either way.
 */
package com.dy.lib_common_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its rows (for use inside a scrolling parent) up to an optional
 * maximum height (attribute maxRecyclerHeight; none by default).
 */
public class MaxRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxRecyclerView_maxRecyclerHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A quarter of Integer.MAX_VALUE fits the size bits of a MeasureSpec. The full value would
        // spill into the bits that hold the mode.
        int heightLimit = mMaxHeight > 0 ? mMaxHeight : Integer.MAX_VALUE >> 2;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(heightLimit, View.MeasureSpec.AT_MOST));
    }
}
