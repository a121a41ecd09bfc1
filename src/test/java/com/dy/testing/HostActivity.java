package com.dy.testing;

import com.dy.lib_base.BaseActivity;

/** Test support: a plain screen of the app's base, for calls that take the calling screen. */
public class HostActivity extends BaseActivity {

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
