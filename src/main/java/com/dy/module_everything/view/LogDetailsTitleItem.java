/*
 * Tab title with an underline, inflated from find_title_layout. setClick switches between a
 * selected look (dark text, fake bold, line shown) and an unselected look (translucent text, line
 * hidden), and setTitle sets the label.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dy.module_everything.R;

public class LogDetailsTitleItem extends FrameLayout {

    TextView title;
    View line;

    public LogDetailsTitleItem(Context context) {
        this(context,null);
    }

    public LogDetailsTitleItem(Context context, AttributeSet attrs) {
        super(context,attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.find_title_layout, this, true);

        title = view.findViewById(R.id.title_layout_name);
        line = view.findViewById(R.id.title_layout_line);
    }

    public void setClick(boolean isClick) {
        if(isClick){
            title.setTextColor(Color.parseColor("#"+"444444"));
            line.setVisibility(View.VISIBLE);
        }else {
            title.setTextColor(Color.parseColor("#"+"78444444"));
            // INVISIBLE rather than GONE keeps the line's space, so the tab height does not change
            // when selection changes.
            line.setVisibility(View.INVISIBLE);
        }
        // Fake bold follows the same flag, so it is turned off again when the tab is deselected.
        title.getPaint().setFakeBoldText(isClick);
    }

    public void setTitle(String temp_title) {
        title.setText(temp_title);
    }
}
