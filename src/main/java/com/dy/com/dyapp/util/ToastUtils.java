/*
 * Shows Toast messages in two ways. showShort and showLong build a new Toast on each call. The
 * resource and text helpers reuse one static Toast, created on first use with the context passed
 * and fitted with a borrowed default text view. show, showToast, showMessage and showError all
 * forward to the same short text path, so each new message replaces the text the shared Toast
 * holds.
 */
package com.dy.com.dyapp.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 统一管理类
 *
 */
public class ToastUtils {
    private ToastUtils() {
    }

    private static final String TAG = "ToastUtil";

    // 复用的Toast
    private static Toast toast;

    private static View toastView;

    // 初始化Toast
    private static void initToast(Context mContext){

        if(toast == null){
            toast = new Toast(mContext);
        }

        if(toastView == null){
            // The shared Toast comes from the constructor and has no view, but setText needs the
            // default text view, so one is borrowed from a makeText Toast.
            toastView = Toast.makeText(mContext,"",Toast.LENGTH_SHORT).getView();
        }

        toast.setView(toastView);

    }


    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public static void showShort(Context context,CharSequence message) {
        if (context == null) {
            return;
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void showLong(Context context,CharSequence message) {
        if (context !=null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 自定义显示Toast时间
     *
     * @param message
     */
    public static void showMediumRes(Context context,int message) {

        showResource(context.getApplicationContext(),message, 1500);

    }
    public static void showLongRes(Context context,int message) {

        showResource(context.getApplicationContext(),message, Toast.LENGTH_LONG);

    }


    // 辅助方法
    private static void showResource(Context mContext, int resId, int duration){
        // A zero id is taken to mean no resource, so nothing is shown.
        if (resId == 0) {
            return;
        }

        initToast(mContext);
        toast.setText(resId);

        toast.setDuration(duration);
        toast.show();

    }
    /**
     * Shows text in the shared short toast; a null context is ignored.
     */
    public static void showText(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        // Passing the application context keeps the static Toast from holding on to an activity.
        showText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        showText(context, text);
    }

    public static void show(Context context, CharSequence text) {
        showText(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        showText(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        showText(context, text);
    }

    private static void showText(Context mContext, CharSequence text, int duration){
        initToast(mContext);

        toast.setText(text);

        toast.setDuration(duration);
        toast.show();
    }
}
