/*
 * A FrameLayout tile that shows a caption and an icon from the flex_box_item layout. setData fills
 * both, and CommentDetailInclude creates one tile per attached file.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.R;

public class CalendarFlexBoxItem extends FrameLayout {
    ImageView img;
    TextView name;

    public CalendarFlexBoxItem(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both fields are bound in the two-argument constructor, which the one-argument constructor
     * delegates to, so they are already set whenever this can be called.
     */
    public void setData(String numbStr, int img_res) {
        name.setText(numbStr);
        img.setImageResource(img_res);
    }

    public CalendarFlexBoxItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.flex_box_item, this, true);

        img = view.findViewById(R.id.flex_box_item);
        name = view.findViewById(R.id.flex_box_title);
    }


}
