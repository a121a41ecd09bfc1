/*
 * Shows a web page whose address and title come from the "url" and "title" intent extras, in a
 * ProgressWebView. initView sets up the WebView settings and a client that hides the progress
 * dialog each time a page finishes loading. initData shows the dialog and loads the address, or
 * shows a toast if the address is blank. An orientation change switches the window between full
 * screen and normal, and onDestroy clears the view's history and cache.
 */
package com.dy.com.dyapp.mainapp.activity.application;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.views.ProgressWebView;
import com.dy.lib_base.BaseActivity;

public class CultureWebActivity extends BaseActivity {
    @BindView(R.id.fullWebView)
    ProgressWebView fullWebView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    private String url = "";

    @Override
    public void initData() {
        leftIv.setVisibility(View.VISIBLE);
        // The extra may be absent; only a non-blank value is loaded, and otherwise the page stays
        // as laid out and a toast is shown.
        url = getIntent().getStringExtra("url");
        titleTv.setText(getIntent().getStringExtra("title"));
        if (!CommonUtils.isBlank(url)) {
            // The dialog shown here is hidden in onPageFinished, so it stays up for the whole
            // load.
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
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));
        titleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setDomStorageEnabled(true);
        fullWebView.getSettings().setUseWideViewPort(true);
        fullWebView.getSettings().setAllowFileAccess(true);
        fullWebView.getSettings().setSupportZoom(true);
        fullWebView.getSettings().setLoadWithOverviewMode(true);// 适应屏幕
        // With LOAD_NO_CACHE, every load goes to the network instead of reading cached responses.
        fullWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        fullWebView.setWebViewClient(new WebViewClient() {
            // This can run more than once per visit, for example on redirects, so hiding the
            // dialog must tolerate repeated calls.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fullWebView.hiddleDialog();
                Log.e("url信息：", url);
            }

        });
    }

    /**
     * Android calls this only when the activity declares that it handles orientation changes
     * itself; otherwise the activity is recreated. Landscape hides the status bar, and portrait
     * brings it back.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                /**显示状态栏*/
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_culture);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false, false);
context=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where binding never set the field before the activity is
        // destroyed.
        if (fullWebView != null) {
            fullWebView.clearHistory();
            // Passing true also deletes the cache files on disk, not only the cache in memory.
            fullWebView.clearCache(true);
        }
    }
}
