/*
 * Shows one web page full screen in a ProgressWebView. onCreate finds the views, initView sets up
 * the title bar and the page client, and initData loads the url extra behind a loading dialog that
 * closes when the page finishes. Back steps through the page's history before leaving.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.views.ProgressWebView;

/**
 * A web system opened from the workbench or a message (OKR, learning, OA, HR, the token pages):
 * extras title, url, type (which system: 1-4 single sign-on pages, 5 token pages) and hideTitle
 * (the page brings its own title bar). Back goes back in the page's history before closing.
 */
public class TitaWebActivity extends BaseActivity {

    private LinearLayout titleLl;
    private TextView titleTv;
    private ImageView leftIv;
    private ProgressWebView fullWebView;

    /**
     * The views are looked up here, right after the layout is set; initView, initData and
     * initListener all read these fields, so they rely on this having run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tita_web);
        titleLl = findViewById(R.id.titleLl);
        titleTv = findViewById(R.id.titleTv);
        leftIv = findViewById(R.id.leftIv);
        fullWebView = findViewById(R.id.fullWebView);
    }

    @Override
    public void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));
        titleLl.setVisibility(getIntent().getBooleanExtra("hideTitle", false) ? View.GONE : View.VISIBLE);
        // Scripts and DOM storage are switched on so that pages using scripts and local storage
        // work inside the view.
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setDomStorageEnabled(true);
        fullWebView.setWebChromeClient(new WebChromeClient());
        // Each finished page closes the loading dialog opened in initData; this also fires for
        // links followed inside the view.
        fullWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fullWebView.hiddleDialog();
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // With no url extra, or an empty one, nothing loads and a toast says the information could
        // not be fetched.
        if (!AppUtils.isEmpty(url)) {
            fullWebView.showDialog(this);
            fullWebView.loadUrl(url);
        } else {
            ToastUtils.showToast(this, "信息获取失败");
        }
    }

    @Override
    public void initListener() {
        // The title-bar arrow goes through onBackPressed, so it steps back in the page's history
        // just as the system back key does.
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fullWebView.canGoBack()) {
            fullWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog in case the screen is left before the page has finished.
        fullWebView.hiddleDialog();
        super.onDestroy();
    }
}
