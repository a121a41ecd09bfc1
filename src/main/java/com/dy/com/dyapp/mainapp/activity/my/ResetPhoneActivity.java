/*
 * First step of changing the bound phone: the user retypes the current number, which is compared
 * with the "phone" extra. On an exact match BindNewPhoneActivity opens with that number; otherwise
 * a toast says the input is empty or does not match. This screen stays open under the next one and
 * finishes when an UpdateUserInfoBean event arrives.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.views.VerificationCodeView;

/**
 * 修改绑定手机号码第一个界面（输入原绑定手机号码）
 *
 */
public class ResetPhoneActivity extends BaseActivity {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.bindBtnNext)
    Button bindBtnNext;
    @BindView(R.id.code)
    VerificationCodeView code;

    private String info = "";
    /**
     * Bound number from the "phone" extra; if the extra is missing it is null and no input can
     * match.
     */
    private String num;
    @BindView(R.id.view)
    View view;

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        leftIv.setVisibility(View.VISIBLE);
        titleTv.setText("更换绑定");
        view.setVisibility(View.VISIBLE);
        num = getIntent().getStringExtra("phone");
    }


    @Override
    public void initListener() {

    }

    /**
     * Any UpdateUserInfoBean closes this screen, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserInfoBean bean) {//新手机号已绑定
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be visible on entry, so typing into the code view can
        // start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_reset_phone);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }


    @OnClick({R.id.leftIv, R.id.bindBtnNext, R.id.code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.bindBtnNext:
                if (AppUtils.isEmpty(code.getContent())) {
                    ToastUtils.showShort(this,"请输入当前绑定手机号");
                } else if (code.getContent().equals(num)) {
                    Intent intent = new Intent(this, BindNewPhoneActivity.class);
                    intent.putExtra("phone", num);
                    this.startActivity(intent);
                } else {
                    ToastUtils.showShort(this,"您输入的手机号与绑定的手机号不一致");
                }
                break;
            // Tapping the code view is bound to the handler but does nothing.
            case R.id.code:
                break;
        }
    }
}
