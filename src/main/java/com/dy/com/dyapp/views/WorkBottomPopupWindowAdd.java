/*
 * Bottom-anchored popup with up to three action rows and a cancel row, which reports the chosen
 * row to a SetResultListener as a numeric code. The constructor inflates the layout, binds the
 * four TextViews, configures the window and tries to give the content a blurred screen capture as
 * its background. showPopupWindow dims the host window while the popup is visible, and both
 * dismiss and the dismiss listener restore full opacity. Callers adjust rows with the set methods
 * after construction. The context must be an Activity, because every dim and restore path casts
 * it.
 */
package com.dy.com.dyapp.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.util.ImageBlur;
import app.util.StatusBarUtils;
import app.util.DensityUtils;

/**
 * 底部显示三个选项的通用弹窗
 */
public class WorkBottomPopupWindowAdd extends PopupWindow {

    /**
     * Used for resource lookups in the set methods and for restoring the host window's alpha; it
     * is cast to Activity there.
     */
    private Context context;

    /**
     * Optional; while it is null, row clicks only dismiss the popup.
     */
    private SetResultListener setResultListener;

    @BindView(R.id.okTv)
    TextView okTv;
    @BindView(R.id.noTv)
    TextView noTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.threeTv)
    TextView threeTv;

    private int position;

    public WorkBottomPopupWindowAdd(final Context context, int position) {
        this.context = context;
        this.position = position;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_bottom, null);
        // The four TextView fields are null until this binding runs, so nothing may touch them
        // before it.
        ButterKnife.bind(this, view);
        // The third row starts hidden; only setThree or setThreeVisible shows it again.
        threeTv.setVisibility(View.GONE);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33ffffff);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popAnim);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());// 设置背景图片，不能在布局中设置，要通过代码来设置

        // 恢复遮罩层
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    // Runs after every dismissal, so opacity is restored here as well as in the
                    // overridden dismiss.
                    setBackgroundAlpha((Activity) context, 1.0f);
                }
            }
        });

        //模糊background
        try {
            Bitmap bmp = null;
            View view1 = ((Activity) context).getWindow().getDecorView();
            if (StatusBarUtils.getStatusBarHeight(context) != 0) {
                // The first computed value is the decor height minus the status bar height minus
                // 190dp, and the second is 190dp. With a 2400px decor, a 72px bar and density 3,
                // that gives 2400 - 72 - 570 = 1758px and 570px.
                bmp = ImageBlur.captureView(context, view, view1.getHeight() - StatusBarUtils.getStatusBarHeight(context) - DensityUtils.dpToPx(context, 190), DensityUtils.dpToPx(context, 190));//截取区域bitmap
            } else {
                bmp = ImageBlur.captureView(context, view, view1.getHeight() - DensityUtils.dpToPx(context, 190), DensityUtils.dpToPx(context, 190));//截取区域bitmap
            }
            // View.setBackground needs API 16; on older versions no blur is computed or applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(new BitmapDrawable(ImageBlur.blurBitmap(context, bmp, 0.9f, 10)));//设为弹窗背景
            }
        } catch (Exception e) {
            // Any failure in capture or blur, including a context that is not an Activity, is only
            // logged, and the popup keeps no blurred background.
            e.printStackTrace();
        }


    }

    public void showPopupWindow(Context context, View parent) {
        // Acts as a toggle: calling it while the popup is showing closes it instead.
        if (!isShowing()) {
            // 从底部显示popupwindow
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // Runs after the popup is shown, so a context that is not an Activity throws with the
            // popup already on screen.
            setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            dismiss();
        }
    }

    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exact float comparison: only exactly 1 clears FLAG_DIM_BEHIND, and any other value, even
        // 0.99f, adds it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The superclass runs first, so the popup is closed before the host window returns to full
        // opacity.
        super.dismiss();
        if (context != null) {
            setBackgroundAlpha((Activity) context, 1.0f);
        }
    }

    public interface SetResultListener {
        /**
         * i is 1 for the ok row, 2 for the no row and 3 for the third row; isSet is false only for
         * the no row.
         */
        void setResult(int i, boolean isSet);
    }

    public void setOnSetResultListener(SetResultListener setResultListener) {
        this.setResultListener = setResultListener;
    }

    public void setOkVisible(int visibility) {
        okTv.setVisibility(visibility);
    }

    public void setNoVisible(int visibility) {
        noTv.setVisibility(visibility);
    }

    public void setThreeVisible(int visibility) {
        threeTv.setVisibility(visibility);
    }

    public void setOk(String text, int color) {
        okTv.setText(text);
        // color is a color resource id resolved through the context, not an ARGB value.
        okTv.setTextColor(context.getResources().getColor(color));
    }

    public void setOKClickable(boolean clickable) {
        okTv.setClickable(clickable);
    }

    public void setNo(String text, int color) {
        noTv.setText(text);
        noTv.setTextColor(context.getResources().getColor(color));
    }

    public void setNOClickable(boolean clickable) {
        noTv.setClickable(clickable);
    }

    public void setThree(String text, int color) {
        threeTv.setText(text);
        threeTv.setTextColor(context.getResources().getColor(color));
        // Unlike setOk and setNo, this also makes the row visible, undoing the GONE set in the
        // constructor.
        threeTv.setVisibility(View.VISIBLE);
    }

    public void setFour(String text, int color) {
        // Only changes the cancel row's text; clicking that row never reaches the listener.
        cancelTv.setText(text);
        cancelTv.setTextColor(context.getResources().getColor(color));
    }

    @OnClick({R.id.okTv, R.id.noTv, R.id.cancelTv, R.id.threeTv})
    public void onViewClicked(View view) {
        // For the ok and third rows the listener runs before dismiss, while the host window is
        // still dimmed. For the no row, dismiss runs first.
        switch (view.getId()) {
            case R.id.okTv:
                if (setResultListener != null) {
                    setResultListener.setResult(1, true);
                }
                dismiss();
                break;
            case R.id.noTv:
                dismiss();
                if (setResultListener != null) {
                    setResultListener.setResult(2, false);
                }
                break;
            case R.id.threeTv:
                if (setResultListener != null) {
                    setResultListener.setResult(3, true);
                }
                dismiss();
                break;
            case R.id.cancelTv:
                dismiss();
                break;

        }
    }
}
