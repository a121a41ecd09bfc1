/*
 * Shows up to 11 typed digits, one per box. A row of equal boxes sits under a full-size EditText
 * whose text, cursor and background are hidden. Taps land on the EditText and open the number
 * keyboard, while the boxes show what is typed. A TextWatcher copies the characters into the boxes
 * after every edit, and getContent reads the EditText itself.
 */
package com.dy.com.dyapp.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of digit boxes over one hidden input: what is typed shows one digit per box, and
 * getContent() gives the digits typed. The boxes hold a phone number (11 digits).
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets both the number of boxes and the input's length limit, so the two cannot drift apart.
     */
    private static final int COUNT = 11;
    private final EditText input;
    private final TextView[] boxes = new TextView[COUNT];

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(2, Color.parseColor("#BDBDBD"));
            box.setBackground(frame);
            // Zero width with weight 1 splits the row evenly among the boxes; the stroke width and
            // margins are raw pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(2, 0, 2, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        // Added after the row, so it lies on top and receives the touches.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Every box is rewritten each time, so deletions clear boxes too: "138" fills
                    // boxes 0 to 2 and blanks the other eight.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to this view, so a click listener set on the whole control
                // still fires.
                performClick();
            }
        });
    }

    /** The digits typed so far. */
    public String getContent() {
        return input.getText().toString();
    }
}
