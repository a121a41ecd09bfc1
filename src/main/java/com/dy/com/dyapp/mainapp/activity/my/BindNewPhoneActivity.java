/*
 * Second step of changing the bound mobile number: the user types a new number, asks for an SMS
 * code, then submits the number and the code. sendCode and bind each check the input first and
 * stop with a toast if it fails. Both post a JSON body through HttpHelper and show the server's
 * error as a toast. On success, bind updates the locally stored user in two places, tells the My
 * page to reload and closes the screen.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.mainapp.bean.my.UpdateUserInfoBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.com.dyapp.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改绑定手机号码第二个界面: the new number and the SMS code sent to it; saving binds the new
 * number to the account (extra "phone" is the number bound now).
 */
public class BindNewPhoneActivity extends BaseActivity {

    /**
     * Passed to HttpHelper as the tag of each request made here.
     */
    private static final String TAG = "BindNewPhoneActivity";
    private EditText phoneEdt;
    private EditText codeEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_phone);
    }

    @Override
    public void initView() {
        phoneEdt = findViewById(R.id.newPhoneEdt);
        codeEdt = findViewById(R.id.newCodeEdt);
        ((TextView) findViewById(R.id.titleTv)).setText("绑定新手机号");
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
        // The code button reads the number at tap time, so the code goes to whatever is in the
        // field at that moment.
        findViewById(R.id.newCodeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(phoneEdt.getText().toString());
            }
        });
        findViewById(R.id.bindNewBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind(phoneEdt.getText().toString(), codeEdt.getText().toString());
            }
        });
    }

    /**
     * Checks the number's form, then that it differs from the currently bound number passed in the
     * "phone" extra; only then does it post {"phoneNumber": phone}. If the extra is missing,
     * equals returns false and the request goes out.
     */
    private void sendCode(String phone) {
        if (!AppUtils.isValidMobile(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号");
            return;
        }
        if (phone.equals(getIntent().getStringExtra("phone"))) {
            ToastUtils.showShort(this, "新手机号不能与当前绑定的手机号相同");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phone);
        HttpHelper.getInstance().postJson(this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/security/getSecurityCode/api",
                TAG, new JSONObject(map), new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(BindNewPhoneActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(BindNewPhoneActivity.this, "验证码已发送");
                    }
                });
    }

    /**
     * Needs a valid number and a non-empty code, and the request body carries both; phone is final
     * because the callback uses it after the reply arrives.
     */
    private void bind(final String phone, String code) {
        if (!AppUtils.isValidMobile(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号");
            return;
        }
        if (AppUtils.isEmpty(code)) {
            ToastUtils.showShort(this, "请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phone);
        map.put("securityCode", code);
        HttpHelper.getInstance().postJson(this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/edit/api",
                TAG, new JSONObject(map), new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(BindNewPhoneActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The saved login user and Datas.dataBean each get the new number only if
                        // they and their data exist, so a missing copy is skipped rather than
                        // failing.
                        LoginBean loginBean = (LoginBean) PreferenceUtils.getLoginUser(BindNewPhoneActivity.this);
                        if (loginBean != null && loginBean.getData() != null) {
                            loginBean.getData().setMobile(phone);
                            PreferenceUtils.saveLoginUser(BindNewPhoneActivity.this, loginBean);
                        }
                        if (Datas.dataBean != null && Datas.dataBean.getData() != null) {
                            Datas.dataBean.getData().setMobile(phone);
                            // Datas.dataBean is written back as JSON under LOGGN_KEY, the same key
                            // MainActivity empties on logout, so the stored copy matches the one
                            // in memory.
                            PreferenceUtils.putValue(BindNewPhoneActivity.this, Datas.LOGGN_KEY, GsonUtils.getGson().toJson(Datas.dataBean));
                        }
                        // Updated here as well, so code that reads Datas.USER_PHONE sees the new
                        // number without reloading.
                        Datas.USER_PHONE = phone;
                        ToastUtils.showShort(BindNewPhoneActivity.this, "修改成功");
                        EventBus.getDefault().post(new UpdateUserInfoBean());//我的页面重新加载，更换手机号的页面关闭
                        finish();
                    }
                });
    }
}
