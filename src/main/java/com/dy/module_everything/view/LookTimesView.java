package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** One chip of a reader's row: when the log was opened and for how long. */
public class LookTimesView extends TextView {

    public LookTimesView(Context context) {
        super(context);
        setTextSize(11);
        setTextColor(Color.parseColor("#8C8C8C"));
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setBackgroundColor(Color.parseColor("#F7F7F7"));
    }

    public void setData(String time, String duration) {
        setText(time + "  " + duration);
    }
}
