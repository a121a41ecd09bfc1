/*
 * Shows a fixed title and the app's version; the only action is the back arrow, which closes the
 * screen.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.util.AppUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * The layout must be set here, before initView looks up titleTv and aboutTv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    /**
     * For a version name of 2.3.1, the text reads "D.box V2.3.1"; the name comes from AppUtils.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.titleTv)).setText("关于我们");
        ((TextView) findViewById(R.id.aboutTv)).setText("D.box V" + AppUtils.getVersionName(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.leftIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
