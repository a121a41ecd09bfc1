/*
 * Builds a padded, clickable horizontal row with a grey label on the left and a ">" on the far
 * right. Callers set the label through the public name field and attach their own click listener.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row with a name and an arrow (">"), tapped as a whole. */
public class NameDesArrowView extends LinearLayout {

    public TextView name;

    public NameDesArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#444444"));
        name.setTextSize(15);
        // Zero width with weight 1 gives the label all the space the arrow leaves, which pushes
        // the arrow to the right edge.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#8C8C8C"));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
