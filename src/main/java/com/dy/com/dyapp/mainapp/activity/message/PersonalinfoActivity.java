/*
 * Shows a member's profile, looked up by the userCode extra of the starting intent, and lets the
 * viewer call the member, mark or unmark them as a regular contact, or leave. onCreate sets the
 * layout and binds the views; initData then posts the profile request, whose response fills the
 * text views and avatar and stores mobile and regularUse. The later phone and sign taps read those
 * two fields, so before the response arrives a phone tap does nothing and a sign tap treats the
 * member as not regular. A successful sign request flips regularUse, swaps the icon and posts a
 * RegularEvent on the default EventBus.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.event.RegularEvent;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.com.dyapp.views.ConfirmReceiotDialog;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.bean.message.PersonalinfoBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonalinfoActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    /**
     * Request code passed with the CALL_PHONE permission request in onViewClicked.
     */
    public static final int CODE_CAMERA_PERMISSION = 10021;
    @BindView(R.id.phoneIv)
    ImageView phoneIv;
    @BindView(R.id.xinIv)
    ImageView xinIv;
    @BindView(R.id.touIv)
    ImageView touIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(R.id.workTv)
    TextView workTv;
    @BindView(R.id.proTv)
    TextView proTv;
    @BindView(R.id.jianTv)
    TextView jianTv;
    @BindView(R.id.noIV)
    ImageView noIV;
    @BindView(R.id.noTv)
    TextView noTv;
    @BindView(R.id.noJian)
    LinearLayout noJian;
    @BindView(R.id.signIv)
    ImageView signIv;
    private ConfirmReceiotDialog infoDialog;
    private View tou_sure;
    private View tou_close;
    /**
     * Tag handed to HttpHelper with both requests made here.
     */
    private String TAG = "getSecurityCode";
    /**
     * Read from the intent when the profile loads and sent again as regularUserCode by signUser;
     * null if the extra is absent.
     */
    private String userCode;
    //    设置常用
    private int regularUse = 0;
    /**
     * Stays null until the profile arrives, and an empty value makes the phone tap do nothing.
     */
    private String mobile;
    private String iconUrl;
    private String userTypeName;
    private String userName;
    private String userType;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getPersonalinfoData();
    }

    /**
     * 是否尚未获得拨打电话权限
     */
    private boolean checkPhonePermission(Context context) {
        // Returns true when the permission is still missing, not when it is granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 个人信息展示
     */
    private void getPersonalinfoData() {
        userCode = getIntent().getStringExtra("userCode");
        Map map = new HashMap();
        map.put("userCode", userCode);
        // The request body is a JSON object with the single key userCode.
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper.getInstance().postJson(this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/chat/queryMemberInfo/api", TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(PersonalinfoActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                // A null bean, when the response cannot be parsed, leaves the screen unchanged
                // with no message.
                PersonalinfoBean personalinfoBean = com.dy.com.dyapp.download.GsonUtils.fromJson2(result, PersonalinfoBean.class);
                if (personalinfoBean != null) {
                    //结果 true false
                    if (personalinfoBean.isResult()) {
                        PersonalinfoBean.DataBean data = personalinfoBean.getData();
                        if (data != null) {
                            mobile = data.getMobile();
                            // The avatar below loads the same URL, cropped to a circle, showing
                            // the default avatar while loading and if the load fails.
                            iconUrl = data.getIconUrl();
//                            头像
                            Glide.with(PersonalinfoActivity.this).
                                    load(personalinfoBean.getData().getIconUrl()).
                                    transform(new GlideCircleTransform(context)).
                                    error(R.mipmap.defaultavatar).
                                    placeholder(R.mipmap.defaultavatar)
                                    .into(touIv);
//                            姓名
                            if (!AppUtils.isEmpty(data.getName())) {
                                // Each text field is set only for a non-empty value, so an empty
                                // one keeps whatever the layout shows.
                                userName = data.getName();
                                nameTv.setText(data.getName());
                            }
//                            组织
                            if (!AppUtils.isEmpty(data.getUserTypeValue())) {
                                userTypeName = data.getUserTypeValue();
                                userType = data.getUserType();
                                jobTv.setText(data.getUserTypeValue());
                            }
//                            诚信分
                            if (!AppUtils.isEmpty(data.getScoreRank())) {
                                scoreTv.setText(data.getScoreRank());
                            }
//                            履历
                            if (!AppUtils.isEmpty(data.getWorkingFrom())) {
                                workTv.setText(data.getWorkingFrom());
                            }
//                            项目数
                            if (!AppUtils.isEmpty(data.getProjectNumber())) {
                                proTv.setText(data.getProjectNumber());
                            }
//                            简介
                            if (!AppUtils.isEmpty(data.getIntroduction())) {
                                jianTv.setText(data.getIntroduction());
                            } else {
                                // noJian is only ever made visible here; nothing in this class
                                // hides it again.
                                noJian.setVisibility(View.VISIBLE);
                            }
//                            设置常用
                            regularUse = data.getRegularUse();
                            // Any nonzero value counts as regular and gets the selected icon.
                            if (regularUse == 0) {
                                signIv.setImageResource(R.mipmap.signdefault);
                            } else {
                                signIv.setImageResource(R.mipmap.signsel);
                            }
                        }
                    } else {
                        // A false result shows the server's message instead.
                        ToastUtils.showToast(PersonalinfoActivity.this, personalinfoBean.getMsg());
                    }
                }
            }
        });
    }

    //    设置常用
    private void signUser() {
        String url = "";
        // The current state picks the call: with regularUse 0 the member is saved as regular,
        // otherwise deleted from the regular list.
        if (regularUse == 0) {
            url = "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/regularUse/save/api";
        } else {
            url = "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/regularUse/delete/api";
        }
        Map map = new HashMap();
        map.put("regularUserCode", userCode);
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper.getInstance().postJson(this, url, TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(PersonalinfoActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = com.dy.com.dyapp.download.GsonUtils.fromJson2(result, BaseBean.class);
                if (baseBean != null && baseBean.isResult()) {
                    // The state flips only after the server reports success, so a failed request
                    // leaves regularUse as it was and the next tap repeats the same call. For
                    // example, 0 becomes 1, the selected icon appears and the 设为常用 toast shows.
                    if (regularUse == 0) {
                        regularUse = 1;
                    } else {
                        regularUse = 0;
                    }
                    if (regularUse == 0) {
                        signIv.setImageResource(R.mipmap.signdefault);
                        ToastUtils.showToast(PersonalinfoActivity.this, "取消常用");
                    } else {
                        signIv.setImageResource(R.mipmap.signsel);
                        ToastUtils.showToast(PersonalinfoActivity.this, "设为常用");
                    }
                    // Posted on each successful change so any subscriber to RegularEvent can react
                    // to it.
                    EventBus.getDefault().post(new RegularEvent());
                } else {
                    // Covers both a response that cannot be parsed and a result of false.
                    ToastUtils.showToast(PersonalinfoActivity.this, "请求错误，请联系管理员！");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the window.
        ButterKnife.bind(this);
        //设置状态栏
        StatusBarUtils.setStatusBar(this, false, true);
    }

    /**
     * All four ids go through here. xinIv has no case, so a tap on it does nothing. Without the call
     * permission phoneIv only asks for it; the user taps again after granting.
     */
    @OnClick({R.id.backIv, R.id.phoneIv, R.id.xinIv, R.id.signIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.signIv:
                signUser();
                break;
            case R.id.phoneIv:
                if (checkPhonePermission(this)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CODE_CAMERA_PERMISSION);
                } else if (!AppUtils.isEmpty(mobile)) {
                    // ACTION_CALL places the call directly rather than opening the dialer, which
                    // is why the CALL_PHONE permission is checked first.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
                }
                break;
        }
    }
}
