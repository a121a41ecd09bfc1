/*
 * Comment button on BaseFrameLayout that forwards its own taps to a
 * CalendarlikeLookItem.BtnClickListener. The tag is always TagComment, so one listener can handle
 * this button alongside the like and look items.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.R;

public class CommBtnView extends BaseFrameLayout {
    private CalendarlikeLookItem.BtnClickListener btnClickListener;
    private String tag;

    public CommBtnView(@NonNull Context context) {
        super(context);
    }

    public CommBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commens_btn_view_layout;
    }

    @Override
    public void initChildView() {
        // Installed from initChildView during construction. The listener field is read when the
        // tap happens, so setBtnClickListener must be called before the first tap.
        CommBtnView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickListener.click(tag);
            }
        });
    }
    public void setBtnClickListener(CalendarlikeLookItem.BtnClickListener listener){
        btnClickListener = listener;
        tag = CalendarlikeLookItem.TagComment;
    }
}
