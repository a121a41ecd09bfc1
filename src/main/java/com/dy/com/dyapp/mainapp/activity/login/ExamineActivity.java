package com.dy.com.dyapp.mainapp.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dy.com.dyapp.base.BaseActivity;

/**
 * Shown after signing in with an account still under review (user type "mop_temp_user"): it tells
 * so and offers nothing else; back closes it.
 */
public class ExamineActivity extends BaseActivity {
    private TextView infoTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoTv = new TextView(this);
        infoTv.setGravity(Gravity.CENTER);
        setContentView(infoTv);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        infoTv.setText("您的账号正在审核中，审核通过后即可使用");
    }

    @Override
    public void initListener() {
    }
}
