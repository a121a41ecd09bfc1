/*
 * Builds an empty-state view in code: a vertical column of picture, tip text and button, centred
 * in the frame. setData swaps the picture, sets both texts, and shows or hides the button.
 * setBtnListener attaches the button's click handler, which only matters while setData has made
 * the button visible.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "nothing here" view: a picture, a tip and an optional button. An image id of 0 or less
 * keeps the default picture.
 */
public class NodataView extends FrameLayout {

    private final ImageView imageView;
    private final TextView tipView;
    private final TextView button;

    public NodataView(Context context) {
        // The shorter constructors chain down to the three-argument one, so creation in code or
        // from XML builds the same children.
        this(context, null);
    }

    public NodataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        imageView = new ImageView(context);
        // The default picture is a plain grey square, 120dp on a side.
        imageView.setImageDrawable(new ColorDrawable(0xFFE5E5E5));
        column.addView(imageView, new LinearLayout.LayoutParams((int) (120 * density), (int) (120 * density)));

        tipView = new TextView(context);
        tipView.setTextColor(0xFF999999);
        tipView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) (12 * density);
        column.addView(tipView, tipParams);

        button = new TextView(context);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(0xFF1E6FFF);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        // Hidden and left out of layout (GONE) until setData asks for it, so by default the column
        // ends at the tip.
        button.setVisibility(GONE);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = (int) (20 * density);
        column.addView(button, btnParams);

        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setData(int imgRes, String tip, boolean showBtn, String btnText) {
        // Resource ids are positive, so 0 or a negative value keeps the current picture, whether
        // the default or one set earlier.
        if (imgRes > 0) {
            imageView.setImageResource(imgRes);
        }
        tipView.setText(tip);
        button.setText(btnText);
        button.setVisibility(showBtn ? VISIBLE : GONE);
    }

    public void setBtnListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
