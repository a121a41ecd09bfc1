package com.dy.com.dyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dy.com.dyapp.base.BaseActivity;

/**
 * The web page of the app's web screens: a WebView that shows the calling screen's loading dialog
 * while a page loads (showDialog) until the screen reports the page finished (hiddleDialog).
 */
public class ProgressWebView extends WebView {

    private BaseActivity dialogOwner;

    public ProgressWebView(Context context) {
        super(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showDialog(Context context) {
        if (context instanceof BaseActivity) {
            dialogOwner = (BaseActivity) context;
            dialogOwner.showDialog();
        }
    }

    public void hiddleDialog() {
        if (dialogOwner != null) {
            dialogOwner.hideDialog();
            dialogOwner = null;
        }
    }
}
