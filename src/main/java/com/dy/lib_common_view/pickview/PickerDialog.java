/*
 * Builds a dialog in code that sits at the bottom of the screen. A top bar holds cancel and submit
 * text buttons pushed apart by a weighted spacer, and below it is a horizontal row that callers
 * fill with NumberPicker wheels and optional text labels. The owner constructs it, calls addWheel
 * and addLabel in display order because each view is appended left to right, fills each wheel with
 * fill or fillRange, then attaches click listeners to cancel and submit before showing dialog. The
 * text colour and size given to the constructor are applied to each wheel as it is added, and only
 * on API 29 and above.
 */
package com.dy.lib_common_view.pickview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dy.lib_common_view.R;

import java.util.List;

/**
 * The frame both pickers share: a bottom dialog with a cancel and a submit button over a row of
 * wheels (NumberPickers).
 */
class PickerDialog {

    /**
     * Package-visible so the owning picker can show and dismiss the dialog and hang its own click
     * listeners on the two buttons.
     */
    final Dialog dialog;
    final LinearLayout wheels;
    final TextView submit;
    final TextView cancel;
    /**
     * 0 means keep the NumberPicker default colour, and a size of 0 or less means keep the default
     * size; both are only read in addWheel.
     */
    private final int textColorCenter;
    private final int contentTextSize;

    PickerDialog(Context context, String cancelText, int submitColor, int textColorCenter, int contentTextSize,
                 boolean outSideCancelable) {
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        float density = context.getResources().getDisplayMetrics().density;
        // 15 dp in pixels, used as padding on all sides of both buttons; at density 2.0 this is 30
        // px.
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        cancel = new TextView(context);
        cancel.setId(R.id.pickerview_cancel);
        // A null cancel text falls back to the built-in default label; submit always uses its
        // fixed label.
        cancel.setText(cancelText == null ? "取消" : cancelText);
        cancel.setTextColor(0xFF1E6FFF);
        cancel.setPadding(pad, pad, pad, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width view with weight 1 takes all spare width, so cancel stays at the left edge
        // and submit at the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        submit = new TextView(context);
        submit.setId(R.id.pickerview_submit);
        submit.setText("确定");
        // A colour of 0 means "not set" and gives submit the same colour as cancel.
        submit.setTextColor(submitColor == 0 ? 0xFF1E6FFF : submitColor);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setId(R.id.pickerview_wheels);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, which Android enforces
        // by throwing, so this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus full width and wrapped height makes the dialog a sheet across
            // the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a wheel; each change of its position is reported to the listener. */
    NumberPicker addWheel(final OnItemSelectedListener listener) {
        NumberPicker picker = new NumberPicker(dialog.getContext());
        // With wrapping off, scrolling stops at the first and last value instead of cycling round.
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so a tap
        // does not open the soft keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor and setTextSize exist only from API 29, so older devices keep
        // the default look.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColorCenter != 0) {
                picker.setTextColor(textColorCenter);
            }
            if (contentTextSize > 0) {
                // setTextSize here takes pixels, so the size is scaled by scaledDensity; 18 at a
                // scaledDensity of 2.0 gives 36 px.
                picker.setTextSize(contentTextSize * dialog.getContext().getResources().getDisplayMetrics().scaledDensity);
            }
        }
        if (listener != null) {
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    // Only the new value is passed on: a list position for wheels filled by fill,
                    // the number itself for wheels filled by fillRange.
                    listener.onItemSelected(newVal);
                }
            });
        }
        // Zero width with weight 1 shares the row evenly among all wheels, while labels take only
        // their text width between them.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    void addLabel(String label) {
        // A null or empty label adds no view, so it leaves no gap in the row.
        if (label == null || label.length() == 0) {
            return;
        }
        TextView tv = new TextView(dialog.getContext());
        tv.setText(label);
        wheels.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the texts on the wheel, at position 0; an empty list leaves one blank entry. */
    static void fill(NumberPicker picker, List<String> texts) {
        // Clearing the texts first means an old array of another length never has to fit the new
        // min..max range while the bounds change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (texts == null || texts.isEmpty()) {
            // An empty or null list gives a range of 0..0 with one blank text, so the wheel shows
            // an empty row at value 0.
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
        } else {
            picker.setMaxValue(texts.size() - 1);
            picker.setDisplayedValues(texts.toArray(new String[0]));
        }
        picker.setValue(0);
    }

    /** Shows the numbers min..max, each followed by nothing, at the given value. */
    static void fillRange(NumberPicker picker, int min, int max, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is clamped into the range; for example min 1, max 28 and value 31 lands on 28.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }
}
