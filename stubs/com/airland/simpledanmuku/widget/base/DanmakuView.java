// Stand-in for SimpleDanmuku's DanmakuView (com.airland, not served by any registry): one bullet comment, shown on
// the row it is given.
package com.airland.simpledanmuku.widget.base;

import android.content.Context;
import android.widget.FrameLayout;

public class DanmakuView extends FrameLayout {

    private int rowNumber;

    public DanmakuView(Context context) {
        super(context);
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setTranslationY(rowNumber * getHeight());
    }
}
