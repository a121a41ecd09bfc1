/*
 * Shows the currently bound phone number and lets the user continue to ResetPhoneActivity to
 * change it. The number arrives as the "phone" extra, is displayed through AppUtils.maskPhone, and
 * is forwarded unchanged to the next screen. The screen closes on the back image or when an
 * UpdateUserInfoBean event is delivered on the main thread.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.mainapp.bean.my.UpdateUserInfoBean;
import com.dy.com.dyapp.util.AppUtils;
import app.util.StatusBarUtils;

public class UpdatePhoneActivity extends BaseActivity {

  @BindView(R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.leftIv)
  ImageView leftIv;
  @BindView(R.id.bindPhoneTv)
  TextView bindPhoneTv;
  @BindView(R.id.bindBtn)
  Button bindBtn;
  @BindView(R.id.view10)
  View view10;
  @BindView(R.id.view)
  View view;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_phone);
    // Binding must follow setContentView because the view lookups search the window's decor view.
    ButterKnife.bind(this);
    StatusBarUtils.setStatusBar(this, true, false);
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    leftIv.setVisibility(View.VISIBLE);
    titleTv.setText("修改手机号");
    view.setVisibility(View.VISIBLE);
    // With no "phone" extra, bindPhoneTv keeps whatever text the layout gives it.
    if (!AppUtils.isEmpty(getIntent().getStringExtra("phone"))) {
      bindPhoneTv.setText(AppUtils.maskPhone(getIntent().getStringExtra("phone")));
    }
  }

  @Override
  public void initListener() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(UpdateUserInfoBean bean) {//新手机号已绑定
    finish();
  }

  @OnClick({R.id.leftIv, R.id.bindBtn})
  public void onViewClicked(View view) {
    switch(view.getId()) {
      case R.id.leftIv:
        finish();
        break;
        // This is the last case, so falling off the end without break has no effect.
        case R.id.bindBtn:
      Intent intent = new Intent(this, ResetPhoneActivity.class);
      // Forwards the same extra, which may be null, so the next screen receives the old number.
      intent.putExtra("phone",getIntent().getStringExtra("phone"));
      startActivity(intent);
    }
  }
}
