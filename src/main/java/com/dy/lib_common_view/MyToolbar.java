/*
 * Implements a reusable toolbar view. It inflates toolbar_view_layout into itself and reads its
 * look from MyToolbar XML attributes: title and right-text colours, strings, back and share icons,
 * and whether the share icon and right text are shown. The three-argument constructor does all
 * setup, and the shorter constructors chain into it. Clicks on the back icon, share icon and right
 * text go to one ToolbarClickListener. That listener is checked when a click happens, so it can be
 * set at any time. Getters expose the inner views for further changes.
 */
package com.dy.lib_common_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/***
 * 自定义Toolbar
 ***/

public class MyToolbar extends FrameLayout {

    /**
     * Both default to 0xff333333, an opaque dark grey in ARGB form, when the attribute is absent.
     */
    private int titleColor,rightTvColor;
    private String titleStr;
    private String rightStr;
    private int backImgId;
    /**
     * Applied only when shareVisible is true, so an icon given in XML has no effect while the
     * share icon is hidden.
     */
    private int shareImgId;
    private boolean shareVisible;
    private boolean rightTvVisible;
    private ToolbarClickListener listener;

    public MyToolbar(@NonNull Context context) {
        this(context,null);

    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Package-visible view references, filled in by initview and null before it runs.
     */
    ImageView backImg;
    ImageView shareImg;
    TextView title;
    TextView right;
    private LinearLayout layoutGroup;

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyToolbar);
        // With attachToRoot true the inflated children go straight into this FrameLayout, and view
        // is this toolbar itself.
        View view =LayoutInflater.from(context).inflate(R.layout.toolbar_view_layout,this,true);
        titleColor = typedArray.getColor(R.styleable.MyToolbar_toolbar_title_color,0xff333333);
        rightTvColor = typedArray.getColor(R.styleable.MyToolbar_toolbar_right_tv_color,0xff333333);
        titleStr = typedArray.getString(R.styleable.MyToolbar_toolbar_title_tv);
        rightStr = typedArray.getString(R.styleable.MyToolbar_toolbar_right_tv);
        backImgId = typedArray.getResourceId(R.styleable.MyToolbar_toolbar_back_img, R.mipmap.back);
        shareImgId = typedArray.getResourceId(R.styleable.MyToolbar_toolbar_share_img, R.mipmap.activities_share);
        shareVisible = typedArray.getBoolean(R.styleable.MyToolbar_toolbar_share_visible, false);
        rightTvVisible = typedArray.getBoolean(R.styleable.MyToolbar_toolbar_right_visible, false);
        // Recycled only after every attribute has been copied into fields, because initview reads
        // the fields and not the array.
        typedArray.recycle();
        initview(view);
    }

    private void initview(View view) {
        backImg = view.findViewById(R.id.toolbar_img_back);
        shareImg = view.findViewById(R.id.toolbar_img_share);
        title = view.findViewById(R.id.toolbar_title_tv);
        right = view.findViewById(R.id.toolbar_right_tv);
        layoutGroup =view.findViewById(R.id.toolbar_r_group);
        title.setTextColor(titleColor);
        backImg.setImageResource(backImgId);
        title.setText(titleStr);
        // GONE removes the icon from layout, so neighbouring views take its space.
        if (shareVisible) {
            shareImg.setVisibility(VISIBLE);
            shareImg.setImageResource(shareImgId);
        } else {
            shareImg.setVisibility(GONE);
        }
        // The right text's colour and string are applied only in the visible branch. Making it
        // visible later through getRightTv() shows the layout's own text and colour.
        if (rightTvVisible) {
            right.setVisibility(VISIBLE);
            right.setTextColor(rightTvColor);
            right.setText(rightStr);
        } else {
            right.setVisibility(GONE);
        }
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets clicks before setToolbarClickListener be ignored instead of
                // throwing.
                if (listener != null) {
                    listener.backClick();
                }
            }
        });
        shareImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClick();
                }
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightTvClick();
                }
            }
        });
    }


    public interface ToolbarClickListener {
        void backClick();
        void shareClick();
        void rightTvClick();
    }

    public ImageView getBackImg() {
        return backImg;
    }

    /**
     * Returns the right-side group container, which this class never changes, for callers to add
     * views to.
     */
    public LinearLayout getLayoutGroup() {
        return layoutGroup;
    }

    public TextView getRightTv() {
        return right;
    }

    public ImageView getShareImg() {
        return shareImg;
    }

    public TextView getTitleTv() {
        return title;
    }

    public void setBackImgRes(@DrawableRes  int res) {
        // Sets the background, not the image, so the icon set in initview still draws on top.
        backImg.setBackgroundResource(res);
    }

    public void setShareImgRes(@DrawableRes int res) {
        shareImg.setBackgroundResource(res);
    }


    public void setTitleStr(String titleStr) {
        this.title.setText(titleStr);
    }

    public void setToolbarClickListener(ToolbarClickListener listener) {
        this.listener = listener;
    }
}
