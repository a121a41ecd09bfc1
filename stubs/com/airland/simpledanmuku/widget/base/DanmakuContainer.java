// Stand-in for SimpleDanmuku's DanmakuContainer (com.airland, not served by any registry): the layer the bullet
// comments are added to. It is running (state 2) while it is attached to a window and shown.
package com.airland.simpledanmuku.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DanmakuContainer extends FrameLayout {

    public DanmakuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return isAttachedToWindow() && getVisibility() == View.VISIBLE ? 2 : 0;
    }
}
