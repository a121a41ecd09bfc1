/*
 * A bottom popup with confirm, decline and cancel buttons, plus a third button that starts hidden.
 * It dims the host window while shown and restores it on every dismissal. It reports the chosen
 * answer to a listener along with the position passed in at construction. Its background is a
 * blurred capture made when it is built. The context is cast to Activity throughout, so it must be
 * one.
 */
package com.dy.lib_common_view.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DensityUtils;
import com.dy.com.dyapp.util.ImageBlur;
import app.common.util.ScreenUtils;

import com.dy.lib_common_view.R;

public class WorkBottomPopupWindow extends PopupWindow {

    private Context context;
    private int position;

    private SetResultListener setResultListener;
    //绑定布局中的控件
    TextView okTv;
    TextView noTv;
    TextView cancelTv;
    TextView threeTv;

    public WorkBottomPopupWindow(final Context context, int position) {

        this.context = context;
        this.position = position;

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_bottom_lib, null);

        okTv = contentView.findViewById(R.id.okTv);
        noTv = contentView.findViewById(R.id.noTv);
        cancelTv = contentView.findViewById(R.id.cancelTv);
        threeTv = contentView.findViewById(R.id.threeTv);
        threeTv.setVisibility(View.GONE);

        setContentView(contentView);//设置视图
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置弹出窗体宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体高
        setFocusable(true);//设置弹出窗体可点击
        ColorDrawable dw = new ColorDrawable(0x33ffffff);
        setBackgroundDrawable(dw);

        //设置弹出窗体显示消失动画
        this.setAnimationStyle(R.style.popAnim);
        //设置背景色
        this.setBackgroundDrawable(new ColorDrawable());
        //防止点击弹出窗后，背景颜色也发生改变
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null)
                    WorkBottomPopupWindow.setBackgroundAlpha((Activity) context, 1f);
            }
        });

        // Capture or blur errors are caught, so the popup still shows without the blurred
        // background.
        Bitmap bm;
        try {
            View view = ((Activity) context).getWindow().getDecorView();
            // The two captureView calls differ only in subtracting the navigation bar height when
            // one is reported.
            if (ScreenUtils.getNavigationBarHeight(context) != 0)
                bm = ImageBlur.captureView(context,contentView, view.getHeight() - ScreenUtils.getNavigationBarHeight(context) - DensityUtils.dp2px(context, 190), DensityUtils.dp2px(context, 190));
            else
                bm = ImageBlur.captureView(context,contentView, view.getHeight() - DensityUtils.dp2px(context, 190), DensityUtils.dp2px(context, 190));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                contentView.setBackground(new BitmapDrawable(ImageBlur.blurBitmap(context, bm, 0.9f, 10)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports before dismissing, while decline dismisses first; cancel reports
                // nothing.
                if (setResultListener != null)
                    setResultListener.setResult(position, true);
                dismiss();
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (setResultListener != null)
                    setResultListener.setResult(position, false);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Only an exact 1 clears FLAG_DIM_BEHIND; any other value sets it along with the window alpha.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null)
            setBackgroundAlpha((Activity) context, 1f);
    }

    public void setNo(String content, int color) {
        noTv.setText(content);
        noTv.setTextColor(color);
    }

    public void setOk(String content, int color) {
        okTv.setText(content);
        okTv.setTextColor(color);
    }

    public void setOkVisible(int visible) {
        okTv.setVisibility(visible);
    }

    public void setOnSetResultListener(SetResultListener setResultListener) {
        this.setResultListener = setResultListener;
    }

    public void setThree(String content, int color) {
        threeTv.setText(content);
        threeTv.setTextColor(color);
    }

    public void setThreeVisible(int visible) {
        threeTv.setVisibility(visible);
    }

    /**
     * Toggles the popup: shows it at the bottom dimmed to 0.8, or dismisses it if it is already
     * showing.
     */
    public void showPopupWindow(Context context, View v) {
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            WorkBottomPopupWindow.setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            dismiss();
        }
    }

    public interface SetResultListener {
        public void setResult(int position, boolean result);
    }
}
