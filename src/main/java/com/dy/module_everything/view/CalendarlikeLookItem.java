/*
 * Clickable counter item, an icon plus text, that reports taps to a listener together with a
 * string tag such as TagZan or TagComment. setBtnClickListener stores the listener and tag
 * together. The click handler installed in the constructor reads them only when a tap happens, so
 * the listener has to be set before the item is tapped.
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

public class CalendarlikeLookItem extends FrameLayout {
    ImageView img;
    TextView name;
    /**
     * Both this field and tag stay null until setBtnClickListener is called.
     */
    private BtnClickListener btnClickListener;
    private String tag;
    //赞
    public static final String TagZan="zan";
    //评论
    public static final String TagComment="comment";
    //评分
    public static final String TagScore="score";
    //浏览
    public static final String TagLook="look";

    public CalendarlikeLookItem(@NonNull Context context) {
        this(context, null);
    }

    public void setBtnClickListener(BtnClickListener listener,String tag){
        btnClickListener = listener;
        this.tag = tag;
    }


    public void setData(String numbStr, int img_res) {
        name.setText(numbStr);
        img.setImageResource(img_res);
    }

    public CalendarlikeLookItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.like_look_item, this, true);

        img = view.findViewById(R.id.flex_box_item);
        name = view.findViewById(R.id.flex_box_title);
        // The whole item is the click target. Because the listener and tag are looked up at tap
        // time, a later call to setBtnClickListener replaces both without reinstalling the
        // handler.
        CalendarlikeLookItem.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickListener.click(tag);
            }
        });
    }

    /**
     * Callback type shared with CommBtnView.
     */
    public interface BtnClickListener{
        void click(String tag);
    }


    public void setTextViewColor(int color) {
        name.setTextColor(color);
    }
}
