/*
 * Displays a web page whose URL and title come from the "url" and "title" intent extras. initView
 * turns on JavaScript, DOM storage, zoom and overview layout for the ProgressWebView and sets a
 * client that hides its loading dialog when a page finishes. initData shows that dialog and starts
 * loading, or shows a toast when the URL is blank. Rotation switches the window to fullscreen in
 * landscape and out of it in portrait, and onDestroy clears the web view's history and cache.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.views.ProgressWebView;
import com.dy.lib_base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.fullWebView)
    ProgressWebView fullWebView;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    private String url = "";
    private String title = "";

    @Override
    public void initView() {
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setDomStorageEnabled(true);
        fullWebView.getSettings().setUseWideViewPort(true);
        fullWebView.getSettings().setAllowFileAccess(true);
        fullWebView.getSettings().setSupportZoom(true);
        fullWebView.getSettings().setLoadWithOverviewMode(true);
        fullWebView.getSettings().setBuiltInZoomControls(true);
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // onPageFinished hides the dialog opened in initData; it runs for every finished page,
        // including links followed inside the view.
        fullWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fullWebView.hiddleDialog();
                Log.e("url信息：", url);

            }
        });

    }

    @Override
    public void initData() {
        leftIv.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        // A null or blank URL skips loading entirely, so the dialog is never shown.
        if (!CommonUtils.isBlank(url)) {
            fullWebView.showDialog(this);
            fullWebView.setVisibility(View.VISIBLE);
            fullWebView.loadUrl(url);
        } else {
            ToastUtils.showToast(this, "信息获取失败");
        }
    }


    @Override
    public void initListener() {
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, false, false);
        this.context = this;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing one flag before adding the other keeps FULLSCREEN and FORCE_NOT_FULLSCREEN from
        // being set together.
        switch (newConfig.orientation) { //监听横竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also removes the cached files on disk, not only the in-memory cache.
        if (fullWebView != null) {
            fullWebView.clearHistory();
            fullWebView.clearCache(true);
        }
    }
}
