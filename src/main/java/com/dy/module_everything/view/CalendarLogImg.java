/*
 * Thumbnail tile for a log image, built on BaseFrameLayout. initChildView binds the image and a
 * count badge, and setData loads a rounded image and shows or hides the badge.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;

/**
 * 工作日志图片展示自定义View
 */
public class CalendarLogImg extends BaseFrameLayout {
    private ImageView img;
    private TextView tv;


    public CalendarLogImg(@NonNull Context context) {
        this(context, null);
    }

    public CalendarLogImg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_log_imgview;
    }

    @Override
    public void initChildView() {
        img = findById(R.id.each_log_img);
        tv = findById(R.id.each_log_num);
    }

    public void setData(String img_str, boolean isMore, int size) {
        // The same gray drawable is passed for both drawable arguments of the image loader.
        LibImageUtils.getInstance().initRoundImage(getContext(), img_str, 2, R.drawable.default_img_gray, R.drawable.default_img_gray, img);

        // The badge visibility is set on every call, so a reused tile never keeps an old count.
        // The number is only written when isMore is true; for example, isMore with size 8 shows
        // "+8".
        tv.setVisibility(isMore ? VISIBLE : GONE);
        if (isMore) {
            tv.setText("+" + size);
        }
    }


}
