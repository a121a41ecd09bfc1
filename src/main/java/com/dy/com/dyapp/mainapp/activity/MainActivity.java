package com.dy.com.dyapp.mainapp.activity;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;

/**
 * The main screen, reached after the launcher or a login.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
