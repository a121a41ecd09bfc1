/*
 * Lays out a text label followed by a square icon in one horizontal, vertically centred row that
 * reacts to presses. setData fills both, and getText reads the label back.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The chip of the chosen work-form template: its name and an icon (tapping it offers removal). */
public class LogWorkChartView extends LinearLayout {

    private final TextView name;
    private final ImageView icon;

    public LogWorkChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Adds 8dp of padding on every side, converted to pixels; at density 3 that is 24px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#E4B974"));
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        icon = new ImageView(context);
        // The icon is a square twice the padding, 16dp (48px at density 3).
        addView(icon, new LayoutParams(pad * 2, pad * 2));
    }

    public void setData(String text, int iconRes) {
        name.setText(text);
        icon.setImageResource(iconRes);
    }

    public String getText() {
        // Returns what setData last put in the label, or an empty string before any call.
        return name.getText().toString();
    }
}
