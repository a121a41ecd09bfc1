/*
 * Chip-like FrameLayout with a name and an icon, inflated from log_at_view. setData shows the name
 * with an optional icon, and setDataNoClose shows the name alone.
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

public class LogAtView extends FrameLayout {
    ImageView img;
    TextView name;

    public LogAtView(@NonNull Context context) {
        this(context, null);
    }

    public void setData(String nameStr, int img_res) {
        name.setText(nameStr);
        // A non-positive img_res, such as 0, leaves the layout's own image in place because
        // setImageResource is not called.
        if (img_res > 0) {
            img.setImageResource(img_res);
        }
    }

    public void setDataNoClose(String nameStr) {
        name.setText(nameStr);
        // GONE removes the icon from the layout, and no method here makes it visible again, so a
        // view used this way stays without an icon.
        img.setVisibility(GONE);
    }

    public LogAtView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.log_at_view, this, true);

        img = view.findViewById(R.id.flex_box_item);
        name = view.findViewById(R.id.flex_box_title);
    }


}
