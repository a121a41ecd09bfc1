/*
 * Full-width filter popup with a keyword field and begin and end date labels. Tapping a date label
 * hands the label itself to the ItemClickImpl so the caller can pick a date and write it back;
 * confirming closes the popup and reports the keyword and both labels' current text; reset
 * restores the field and labels.
 */
package com.dy.module_everything.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.DensityUtils;

import com.dy.module_everything.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 动态筛选弹窗
 */
public class PopupShishiDynamic extends BasePopupWindow{

    private ItemClickImpl itemClick;
    private EditText editText;
    private TextView beginTime;
    private TextView endTime;
    private TextView okBtn;
    private TextView resetBtn;

    public PopupShishiDynamic(Context context, ItemClickImpl itemClick) {
        super(context);
        editText  = findViewById(R.id.pop_dynamic_edit);
        beginTime = findViewById(R.id.pop_begin_time);
        endTime = findViewById(R.id.pop_end_time);
        resetBtn = findViewById(R.id.dynamic_button_cancel);
        okBtn = findViewById(R.id.dynamic_button_affirm);
        setWidth(DensityUtils.getScreenWidth(context));
        this.itemClick = itemClick;
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, and the labels' text is passed
                // unchanged, so a date that was never picked arrives as whatever placeholder the
                // label shows.
                dismiss();
                if(PopupShishiDynamic.this.itemClick!=null){
                    PopupShishiDynamic.this.itemClick.click(editText.getText().toString(),beginTime.getText().toString(),endTime.getText().toString());
                }
            }
        });

        //重置
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the keyword and puts the placeholder "选择日期" back on both labels without
                // calling the callback.
                editText.setText("");
                beginTime.setText("选择日期");
                endTime.setText("选择日期");
            }
        });
        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PopupShishiDynamic.this.itemClick!=null){
                    // The label is passed instead of a value, so the callback decides how the date
                    // is chosen and sets the label's text itself.
                    PopupShishiDynamic.this.itemClick.beginClick(beginTime);
                }
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PopupShishiDynamic.this.itemClick!=null){
                    PopupShishiDynamic.this.itemClick.endClick(endTime);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_shishi_dynamic);
    }

    /**
     * beginClick and endClick only start date picking; click delivers the final filter values.
     */
    public interface ItemClickImpl{
        void beginClick(TextView beginTime);
        void endClick(TextView endTime);
        void click(String word,String beginTime,String endTime);
    }
}
