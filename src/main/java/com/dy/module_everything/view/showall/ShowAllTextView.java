package com.dy.module_everything.view.showall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** A text cut to a number of lines that a tap opens in full (and a second tap closes). */
public class ShowAllTextView extends AppCompatTextView {

    private int maxShowLines = Integer.MAX_VALUE;
    private boolean open;

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open = !open;
                setMaxLines(open ? Integer.MAX_VALUE : maxShowLines);
            }
        });
    }

    public void setMaxShowLines(int lines) {
        maxShowLines = lines;
        setMaxLines(open ? Integer.MAX_VALUE : lines);
    }

    public void setMyText(String text) {
        open = false;
        setMaxLines(maxShowLines);
        setText(text);
    }
}
