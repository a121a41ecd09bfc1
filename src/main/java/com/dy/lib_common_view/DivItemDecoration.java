/*
 * Gives each RecyclerView item fixed left, right and bottom spacing. The top spacing depends on
 * the flag and on hasHead. With flag "team", the first adapter item gets four times the top
 * spacing and the others get it once. Without that flag, the top spacing is applied only when
 * hasHead is true.
 */
package com.dy.lib_common_view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private int divHeightLeft, divHeightTop, divHeightRight, divHeightBottom;
    private boolean hasHead;

    /**
     * The empty default means the five-argument constructor leaves a non-null value for the equals
     * call in getItemOffsets. A null passed to the six-argument constructor would make that call
     * throw.
     */
    private String flag = "";

    public DivItemDecoration(int divHeightLeft, int divHeightTop, int divHeightRight, int divHeightBottom, boolean hasHead) {
        this.divHeightLeft = divHeightLeft;
        this.divHeightTop = divHeightTop;
        this.divHeightRight = divHeightRight;
        this.divHeightBottom = divHeightBottom;
        this.hasHead = hasHead;
    }
    public DivItemDecoration(int divHeightLeft, int divHeightTop, int divHeightRight, int divHeightBottom, boolean hasHead,String flag) {
        this.divHeightLeft = divHeightLeft;
        this.divHeightTop = divHeightTop;
        this.divHeightRight = divHeightRight;
        this.divHeightBottom = divHeightBottom;
        this.hasHead = hasHead;
        this.flag =flag;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This can be -1 (NO_POSITION) for a view that is no longer in the adapter. Such a view is
        // not position 0, so it gets the plain top spacing.
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.bottom = divHeightBottom;
        outRect.left = divHeightLeft;
        outRect.right = divHeightRight;

        // With divHeightTop 10, the first item gets a top of 40 and every later item gets 10.
        if(flag.equals("team")){
            if (itemPosition == 0) {
                outRect.top = divHeightTop*4;
            } else {
                outRect.top = divHeightTop;
            }
        }else{
            // The base class sets all offsets to 0. So without "team" and without hasHead, top
            // stays 0 while the other sides keep their values.
            if (hasHead) {
                outRect.top = divHeightTop;
            }else if(itemPosition==0 && hasHead){
                outRect.top = divHeightTop;
            }
        }
    }
}
