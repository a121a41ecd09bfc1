/*
 * Builds a filter panel with a keyword box, begin and end date fields, and reset and confirm
 * buttons. User actions go to one ItemClickImpl listener set through setItemClick. Clicking a date
 * field hands that TextView to the listener, and confirm later reads back whatever text the fields
 * hold, so dates reach the result only by being written into those views. Reset clears the views
 * locally and does not notify the listener. While no listener is set, date and confirm clicks do
 * nothing.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.R;

public class ShishiDynamicFilterView extends BaseFrameLayout {

    public ShishiDynamicFilterView(@NonNull Context context) {
        super(context);
    }

    public ShishiDynamicFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the layout whose ids initChildView looks up; if any of those ids is missing,
     * findViewById returns null and the listener setup that follows fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.popup_shishi_dynamic;
    }

    private EditText editText;
    private TextView beginTime;
    private TextView endTime;

    private TextView resetBtn;
    private TextView okBtn;

    @Override
    public void initChildView() {
        editText = findViewById(R.id.pop_dynamic_edit);
        beginTime = findViewById(R.id.pop_begin_time);
        endTime = findViewById(R.id.pop_end_time);

        resetBtn = findViewById(R.id.dynamic_button_cancel);
        okBtn = findViewById(R.id.dynamic_button_affirm);

        // The same hint that the reset button applies again after clearing the fields.
        beginTime.setHint("选择日期");
        endTime.setHint("选择日期");

        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClick != null) {
                    // The values are passed as plain text, so an untouched date field gives an
                    // empty string, not its hint.
                    String begin = beginTime.getText().toString();
                    String end = endTime.getText().toString();

                    itemClick.click(editText.getText().toString(), begin, end);
                }
            }
        });

        resetBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                beginTime.setText("");
                endTime.setText("");

                beginTime.setHint("选择日期");
                endTime.setHint("选择日期");
            }
        });

        beginTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClick != null) {
                    itemClick.beginClick(beginTime);
                }
            }
        });

        endTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClick != null) {
                    itemClick.endClick(endTime);
                }
            }
        });
    }

    public interface ItemClickImpl {
        void click(String key, String startTime, String endTime);

        void beginClick(TextView textView);

        void endClick(TextView textView);
    }

    /**
     * A single listener slot: a new call replaces the old listener, and null turns every
     * forwarding click into a no-op.
     */
    private ItemClickImpl itemClick;

    public void setItemClick(ItemClickImpl itemClick) {
        this.itemClick = itemClick;
    }
}
