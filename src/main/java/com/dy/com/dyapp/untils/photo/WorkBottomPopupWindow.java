/*
 * Bottom popup with up to four text buttons that reports a yes or no choice for a stored position.
 * The constructor inflates pop_bottom, binds the TextView fields and click method through
 * ButterKnife, hides the third button and tries to give the content a blurred background.
 * toggleAtLocation shows the popup at the bottom of rootView and dims the activity window to 0.8
 * alpha, or dismisses it if it is already showing. Every dismissal sets the alpha back to 1. The
 * context must be an Activity, since the dimming and the blur both cast it.
 */
package com.dy.com.dyapp.untils.photo;

import app.util.DensityUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.util.ImageBlur;
import app.util.StatusBarUtils;

public class WorkBottomPopupWindow extends PopupWindow {


    private Context context;

    @BindView(R.id.okTv)
    TextView okTv;
    @BindView(R.id.noTv)
    TextView noTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.threeTv)
    TextView threeTv;

    private int position;


    /**
     * Applies bgAlpha to the whole activity window and keeps FLAG_DIM_BEHIND in step: exactly 1
     * clears the flag, and any other value sets it.
     */
    public static void setWindowAlpha(Activity context, float bgAlpha) {

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();

        lp.alpha = bgAlpha;

        if (bgAlpha == 1) {

            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {

            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }

        context.getWindow().setAttributes(lp);

    }

    /**
     * These TextView setters work only after the constructor's ButterKnife.bind call has filled
     * the fields.
     */
    public void setNoTextAndColor(String no, int color) {
        this.noTv.setText(no);
        this.noTv.setTextColor(color);
    }

    public void setOkTextAndColor(String ok, int color) {
        this.okTv.setText(ok);
        this.okTv.setTextColor(color);
    }

    public void setThreeTextAndColor(String ok, int color) {
        this.threeTv.setText(ok);
        this.threeTv.setTextColor(color);
    }

    public void setOkVisibility(int visibility) {
        this.okTv.setVisibility(visibility);
    }


    public void setThreeVisibility(int visibility) {
        this.threeTv.setVisibility(visibility);
    }

    /**
     * Resets the window alpha here as well as in the dismiss listener, so the dim is undone when
     * dismiss is called directly.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) {
            setWindowAlpha((Activity) context, 1f);
        }

    }

    public WorkBottomPopupWindow(Context context, int postion) {

        super();
        this.context = context;
        this.position = postion;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bottom, null);

        ButterKnife.bind(this, view);
        threeTv.setVisibility(View.GONE);

        setContentView(view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        ColorDrawable mColorDrawable = new ColorDrawable(0x33ffffff);

        setBackgroundDrawable(mColorDrawable);
        setAnimationStyle(R.style.popAnim);

        // Replaces the 0x33ffffff drawable set just above, so the popup's own background ends up
        // as an empty ColorDrawable.
        setBackgroundDrawable(new ColorDrawable());

        setOnDismissListener(new OnDismissListener() {

            @Override

            public void onDismiss() {

                if (context != null) {

                    WorkBottomPopupWindow.setWindowAlpha((Activity) context, 1f);

                }

            }

        });

        // Any failure in the capture or blur, including a context that is not an Activity, is
        // printed and leaves the inflated background in place.
        try {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            View rootView = window.getDecorView();
            Bitmap bmp = null;
            if (StatusBarUtils.getStatusBarHeight(context) != 0) {
                // The offset passed is the decor view height, less the status bar height when it
                // is non-zero, less 190dp; the height passed is 190dp. For example, a 2000px decor
                // view, a 60px status bar and 190dp of 570px give 1370 and 570.
                bmp = ImageBlur.captureView(context, view, rootView.getHeight() - StatusBarUtils.getStatusBarHeight(context) - DensityUtils.dp2px(context, 190f), DensityUtils.dp2px(context, 190f));
            } else {
                bmp = ImageBlur.captureView(context, view, rootView.getHeight() - DensityUtils.dp2px(context, 190f), DensityUtils.dp2px(context, 190f));
            }
            // View.setBackground needs API 16, so older devices keep the plain background.
            if (android.os.Build.VERSION.SDK_INT >= 16) {

                view.setBackground(new BitmapDrawable(ImageBlur.blurBitmap(context, bmp, 0.9f, 10)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The context argument, not the stored one, is dimmed, so it must also be an Activity.
     */
    public void toggleAtLocation(Context context, View rootView) {

        if (!this.isShowing()) {

            this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

            WorkBottomPopupWindow.setWindowAlpha((Activity) context, 0.8f);

        } else {
            this.dismiss();

        }

    }

    private OnItemSelectListener resultListener;


    public void setResultListener(OnItemSelectListener resultListener) {

        this.resultListener = resultListener;

    }

    /**
     * ok and three report true and then dismiss, no dismisses first and then reports false, and
     * cancel only dismisses, so the listener hears nothing.
     */
    @OnClick({R.id.okTv, R.id.noTv, R.id.cancelTv, R.id.threeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.okTv:
            case R.id.threeTv:
                if (resultListener != null) {
                    resultListener.setResult(position, true);
                }
                dismiss();
                break;
            case R.id.noTv:
                dismiss();
                if (resultListener != null) {
                    resultListener.setResult(position, false);
                }
                break;
            case R.id.cancelTv:
                dismiss();
                break;
        }
    }


    /**
     * Receives the position given at construction and whether a confirming button was pressed.
     */
    public interface OnItemSelectListener {

        public void setResult(int pos, boolean isTrue);

    }

}
