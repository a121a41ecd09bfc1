/*
 * Shows one employee's profile, found by the code that startAct puts in the "userCode" extra.
 * initData reads that code and sends a GET through NetManage to a path ending with it. The
 * response is parsed with Gson into ThingUserBean, and its data fields fill the bound text views
 * and the round avatar. A failed request, or a false result flag, shows a toast with the error
 * text or the bean's message. If parsing yields null, or the result is true but the data is null,
 * the views stay unchanged and no toast appears.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ThingUserBean;
import com.dy.module_everything.databinding.ActivityFollowUserDetailBinding;

import org.json.JSONObject;

/**
 * 被关注人的个人信息
 */
public class FollowUserDetailActivity extends BaseActivity {

    ActivityFollowUserDetailBinding mBinding;
    private String userCode;

    /**
     * Callers must pass the code here, because getStringExtra returns null when the extra is
     * absent, and string concatenation then appends the text null to the request path.
     */
    public static void startAct(Context context, String userCode) {
        Intent t = new Intent(context, FollowUserDetailActivity.class);
        t.putExtra("userCode", userCode);
        context.startActivity(t);
    }

    @Override
    public void initData() {
        userCode = getIntent().getStringExtra("userCode");

        initDataByCode();
    }

    /**
     * 根据员工的code获取详情数据
     */
    private void initDataByCode() {
        // The code is appended to the path, so a code E01 requests the path ending in
        // employee/E01; the body is an empty JSON object because the verb is GET.
        NetManage.getInstance().postTran("employee", this, "com-dyrs-office-eblog-authorityservice/employee/" + userCode, "GET",
                new JSONObject(), new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.show(FollowUserDetailActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String string) {
                        // The bean is read in nested steps: parse, then the result flag, then the
                        // data; each step must pass before any field reaches the views.
                        ThingUserBean thingUserBean = GsonProvider.fromJson(string, ThingUserBean.class);
                        if (thingUserBean != null) {
                            if (thingUserBean.isResult()) {
                                if (thingUserBean.getData() != null) {
                                    LibImageUtils.getInstance().initCircleImage(FollowUserDetailActivity.this, 1, R.color.colorE4B974,
                                            thingUserBean.getData().getUserIconUrl(), R.mipmap.thing_defaut_head, R.mipmap.thing_defaut_head, mBinding.headIv);
                                    mBinding.nameTv.setText(thingUserBean.getData().getFullName());
                                    mBinding.postionTv.setText(thingUserBean.getData().getPositionStatus());

                                    mBinding.mailTv.setText(thingUserBean.getData().getMail());
                                    mBinding.mobileTv.setText(thingUserBean.getData().getMobile());
                                    mBinding.telephoneTv.setText(thingUserBean.getData().getMobile());
                                    mBinding.workNumTv.setText(thingUserBean.getData().getWorkNumber());
                                    mBinding.superiorNameTv.setText(thingUserBean.getData().getSuperiorEmployeeName());
                                }

                            } else {
                                // A false result shows the server's message instead of filling the
                                // views.
                                ToastUtils.show(FollowUserDetailActivity.this, thingUserBean.getMsg());
                            }
                        }
                    }
                }
        );

    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The toolbar's back image finishes the activity and returns to the previous screen.
        mBinding.mytoolbar.getBackImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_user_detail);
        // The binding returned here is the one the network callback and the back listener use, so
        // mBinding has to be assigned in onCreate before either of them runs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_user_detail);
        // Hands the activity to the layout as its binding variable.
        mBinding.setFollowUserDetail(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }
}
