/*
 * Drives a phone-number login screen: the user asks for an SMS code, may have to pass an image
 * code, then submits phone and code to a login endpoint. Taps go through onViewClicked into
 * getCode, sendImgCode or getlogin, which post JSON through HttpHelper under one shared tag that
 * onDestroy cancels. The fields times, imgCode and isSelect carry state between taps: how many
 * codes were requested, the value behind the shown image, and whether the terms were accepted. A
 * successful non-temporary login stores the session in preferences and in two static Datas
 * holders, then showData picks the next screen from the job-user list.
 */
package com.dy.com.dyapp.mainapp.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.util.QrCodeUtils;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.mainapp.activity.my.CheckIdActivity;
import com.dy.com.dyapp.mainapp.activity.my.PrivacyActivity;
import com.dy.com.dyapp.mainapp.bean.my.CodeBean;
import com.dy.com.dyapp.mainapp.bean.my.ImageCodeBean;
import com.dy.com.dyapp.mainapp.bean.my.JobUserBean;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.igexin.sdk.PushManager;

import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.numberEdt)
    EditText numberEdt;
    @BindView(R.id.codeEdt)
    EditText codeEdt;
    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.codeImgIv)
    ImageView codeImgIv;
    @BindView(R.id.codeImgEdt)
    EditText codeImgEdt;
    @BindView(R.id.clearIv)
    ImageView clearIv;
    @BindView(R.id.viewCode)
    View viewCode;
    @BindView(R.id.codeLl)
    LinearLayout codeLl;
    @BindView(R.id.numberLl)
    LinearLayout numberLl;
    @BindView(R.id.codeImgLl)
    LinearLayout codeImgLl;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_agreement)
    ImageView img_agreement;
    /**
     * Passed as the request tag to every HttpHelper call in this class, so onDestroy can cancel
     * all of them with one cancelTag.
     */
    private String TAG = "getSecurityCode";
    /**
     * Created in initData but started only after a code request succeeds; while it runs, codeTv
     * cannot be clicked.
     */
    private TimeCount time;//计时器
    /**
     * Counts SMS code requests sent without an image code; getCode stops incrementing it at 5, and
     * from then on an image code is required.
     */
    private int times = 0;//获取验证码次数
    /**
     * Value returned by the image-code request; it is both the source of the shown QR bitmap and
     * what codeImgEdt is compared against. Until sendImgCode succeeds it stays empty, so any typed
     * text fails the comparison.
     */
    private String imgCode = "";//图片验证码
    /**
     * Agreement checkbox state; getlogin refuses to continue while it is false, and it starts
     * false on every new instance.
     */
    boolean isSelect = false;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Fills the global device id only when it is still empty, and mirrors it into the
        // lib_global holder so both copies agree.
        if (AppUtils.isEmpty(Datas.DeviceId)) {
            Datas.DeviceId = AppUtils.getDeviceId(this);
            com.dy.lib_global.Datas.DeviceId = Datas.DeviceId;
        }
        // An optional "msg" extra from the starting intent is shown once as a toast.
        String msg = getIntent().getStringExtra("msg");
        if (!AppUtils.isEmpty(msg)) {
            ToastUtils.show(context, msg);
        }
        // 60000 ms total with 1000 ms ticks gives about sixty countdown steps on codeTv.
        time = new TimeCount(60000, 1000);
        // Restores the phone number saved under "LoginUser" by a previous successful login; the ""
        // default makes setSelection(0) on a first run. This uses views bound in onCreate, so it
        // must run after ButterKnife.bind.
        String fileName = (String) PreferenceUtils.getValue(this, "LoginUser", "");
        numberEdt.setText(fileName);
        numberEdt.setSelection(fileName.length());//将光标移至文字末尾
        // The button starts enabled if any of the three fields has text, so a restored phone
        // number alone enables it.
        if (AppUtils.isEmpty(numberEdt.getText().toString())
                && AppUtils.isEmpty(codeEdt.getText().toString()) && AppUtils
                .isEmpty(codeImgEdt.getText().toString())) {
            btnLogin.setBackgroundResource(R.drawable.login_button);
            btnLogin.setTextColor(getResources().getColor(R.color.color8C8C8C));
            btnLogin.setClickable(false);
        } else {
            btnLogin.setBackgroundResource(R.drawable.login_button_show);
            btnLogin.setTextColor(getResources().getColor(R.color.color444444));
            btnLogin.setClickable(true);
        }
    }

    @Override
    public void initListener() {

        // The three watchers only ever enable the login button when their field gains text; the
        // only place it is turned back off is the clearIv branch of onViewClicked. The phone
        // watcher also shows the clear icon while text is present.
        numberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                    btnLogin.setBackgroundResource(R.drawable.login_button_show);
                    btnLogin.setTextColor(getResources().getColor(R.color.color444444));
                    btnLogin.setClickable(true);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the phone row does not
                    // shift.
                    clearIv.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.login_button_show);
                    btnLogin.setTextColor(getResources().getColor(R.color.color444444));
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeImgEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.login_button_show);
                    btnLogin.setTextColor(getResources().getColor(R.color.color444444));
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // finish comes first so the exit animation applies to this closing activity; 0 means the
        // screen underneath gets no entering animation.
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, or Android throws, and
        // ButterKnife.bind must follow setContentView so the @BindView fields find their views.
        super.onCreate(savedInstanceState);
        //去掉标题栏并全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks writing to codeTv after destruction, and cancelTag
        // drops pending requests whose callbacks would touch these views.
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
        OkGo.getInstance().cancelTag(TAG);
    }

    /**
     * ll_agreement and img_agreement share one branch, so tapping either toggles the same flag and
     * icon.
     */
    @OnClick({R.id.btn_login, R.id.codeImgIv, R.id.ll_agreement, R.id.img_agreement, R.id.clearIv, R.id.codeTv, R.id.xieTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //登入
                getlogin();
                break;
            case R.id.clearIv:
                // Clearing fires the phone watcher, which hides the clear icon; the button state
                // is then recomputed here because the watchers never disable it.
                numberEdt.setText("");
                if (AppUtils.isEmpty(numberEdt.getText().toString()) &&
                        AppUtils.isEmpty(codeEdt.getText().toString()) &&
                        AppUtils.isEmpty(codeImgEdt.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.login_button);
                    btnLogin.setTextColor(getResources().getColor(R.color.color8C8C8C));
                    btnLogin.setClickable(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.login_button_show);
                    btnLogin.setTextColor(getResources().getColor(R.color.color444444));
                    btnLogin.setClickable(true);
                }
                break;
            case R.id.codeImgIv://换一张
                // The image request is keyed by phoneNumber, so a valid phone is required before a
                // new image is fetched.
                if (AppUtils.isValidPhoneFormat(numberEdt.getText().toString())) {
                    sendImgCode();
                } else {
                    ToastUtils.show(this, "请输入正确的手机号！");
                }
                break;
            case R.id.codeTv:
                if (AppUtils.isValidPhoneFormat(numberEdt.getText().toString())) {
                    getCode();
                } else {
                    ToastUtils.show(this, "请输入正确的手机号！");
                }
                break;
            // Opens the agreement page in PrivacyActivity with a fixed title and URL.
            case R.id.xieTv:
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "https://app.saas.example/dboxyhxy.html");
                context.startActivity(intent);
                break;
            case R.id.ll_agreement:
            case R.id.img_agreement:
                if (isSelect) {
                    isSelect = false;
                    img_agreement.setImageResource(R.mipmap.img_login_unclick);
                } else {
                    isSelect = true;
                    img_agreement.setImageResource(R.mipmap.select);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Trace: taps one to five raise times to 5 and each sends a code directly. On the sixth
        // tap, with the image row hidden, sendImgCode is called instead and reveals the row; a
        // later tap sends a code only when the typed text equals imgCode. times is never
        // incremented past 5.
        if (times >= 5) {
            if (codeImgLl.isShown()) {
                if (!AppUtils.isEmpty(codeImgEdt.getText().toString())
                        && imgCode.equals(codeImgEdt.getText().toString())) {
                    sendCode();
                } else {
                    ToastUtils.show(this, "请输入正确的图形验证码！");
                }
            } else {
                sendImgCode();
            }
        } else {
            times = times + 1;
            sendCode();
        }

    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * For example, with 42500 ms left, onTick shows "42s" because of integer division.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables codeTv so the user can request another code once the countdown ends.
            codeTv.setText("重新发送");
            codeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            codeTv.setClickable(false);//防止重复点击
            codeTv.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Sends the SMS code request with the phone number and, when present, the image code; on
     * success the countdown starts.
     */
    private void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", numberEdt.getText().toString());
        // The image row can be visible while times is still under 5, because tapping codeImgIv
        // requests an image at any time, so the check is repeated here.
        if (codeImgLl.isShown()) {
            if (AppUtils.isEmpty(codeImgEdt.getText().toString())
                    || !imgCode.equals(codeImgEdt.getText().toString())) {
                ToastUtils.show(LoginActivity.this, "请输入正确的图形验证码！");
                return;
            }
        }
        // The stored imgCode is sent rather than the typed text; when the row is shown, the check
        // above ensures the two are equal.
        if (!AppUtils.isEmpty(codeImgEdt.getText().toString())) {
            map.put("imageCode", imgCode);
        }
        JSONObject json = new JSONObject(map);
        HttpHelper.getInstance().postJson(LoginActivity.this,
                "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/security/getSecurityCode/api",
                TAG, json, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String HttpError) {
                        ToastUtils.show(LoginActivity.this, HttpError);
                    }

                    @Override
                    public void onSuccess(String response) {
                        CodeBean dataBean = GsonUtils.fromJson2(response, CodeBean.class);
                        if (dataBean != null) {
                            if (dataBean.isResult()) {
                                // The countdown starts only on success, so a failed request leaves
                                // codeTv clickable; a null parse result shows nothing at all.
                                time.start();
                                ToastUtils.show(context, "验证码已发送");
                            } else {
                                ToastUtils.show(LoginActivity.this, dataBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取图片验证码
     */
    private void sendImgCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", numberEdt.getText().toString());
        JSONObject json = new JSONObject(map);
        HttpHelper.getInstance().postJson(LoginActivity.this,
                "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/security/getImageCode/api",
                TAG, json, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String HttpError) {
                        ToastUtils.show(LoginActivity.this, HttpError);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // On success the value is kept in imgCode, the row and its divider are
                        // made visible, and the same value is drawn as a QR bitmap. Nothing in
                        // this class hides the row again.
                        ImageCodeBean dataBean = GsonUtils.fromJson2(response, ImageCodeBean.class);
                        if (dataBean != null) {
                            if (dataBean.isResult()) {
                                imgCode = dataBean.getData();
                                codeImgLl.setVisibility(View.VISIBLE);
                                viewCode.setVisibility(View.VISIBLE);
                                codeImgIv.setImageBitmap(QrCodeUtils.getInstance().createQrBitmap(dataBean.getData()));
                            } else {
                                ToastUtils.show(LoginActivity.this, dataBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 登入系统
     */
    private void getlogin() {
        // Checks run in a fixed order (agreement, phone format, SMS code, then the image code when
        // its row is shown), and each stops at the first failure with its own toast.
        if (!isSelect) {
            ToastUtils.show(LoginActivity.this, "请先同意服务条款！");
            return;
        }
        if (!AppUtils.isValidPhoneFormat(numberEdt.getText().toString())) {
            ToastUtils.show(LoginActivity.this, "请输入正确的手机号！");
            return;
        }
        if (AppUtils.isEmpty(codeEdt.getText().toString())) {
            ToastUtils.show(LoginActivity.this, "请输入正确的验证码！");
            return;
        }
        if (codeImgLl.isShown()) {
            if (AppUtils.isEmpty(codeImgEdt.getText().toString())
                    || !imgCode.equals(codeImgEdt.getText().toString())) {
                ToastUtils.show(LoginActivity.this, "请输入正确的图形验证码！");
                return;
            }
        }
        // The progress dialog is shown only after all local checks pass, and both callbacks hide
        // it first.
        showDialog();
        Map<String, String> map = new HashMap<>();
        String account = numberEdt.getText().toString();
        String passWord = codeEdt.getText().toString();
        map.put("phoneNumber", account);
        map.put("securityCode", passWord);
        // Unlike sendCode, the login request sends the typed image code, and only when the field
        // has text.
        if (!AppUtils.isEmpty(codeImgEdt.getText().toString())) {
            map.put("imageCode", codeImgEdt.getText().toString());
        }
        map.put("source", "android");
        JSONObject json = new JSONObject(map);
        HttpHelper.getInstance().postJsonOptional(LoginActivity.this,
                "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/security/login/api",
                TAG, json, false, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String HttpError) {
                        hideDialog();
                        // A server error containing this substring is turned into a friendlier
                        // "number not registered" toast; any other error text is shown as it is.
                        if (HttpError.contains("没有查询到信息")) {
                            ToastUtils.show(LoginActivity.this,
                                    "该手机号还未注册，无法使用！");
                        } else {
                            ToastUtils.show(LoginActivity.this,
                                    HttpError);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideDialog();
                        LoginBean dataBean = GsonUtils.fromJson2(response, LoginBean.class);
                        if (dataBean != null) {
                            if (dataBean.isResult()) {
                                // Temporary users go to ExamineActivity without storing anything,
                                // so no session data is kept for them.
                                if ("mop_temp_user".equals(dataBean.getData().getUserType())) {
                                    Intent intent = new Intent(LoginActivity.this,
                                            ExamineActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Saves the phone for initData to restore next time, and the
                                    // raw response under LOGGN_KEY.
                                    PreferenceUtils.putValue(LoginActivity.this, "LoginUser", numberEdt.getText().toString());
                                    PreferenceUtils.putValue(LoginActivity.this, Datas.LOGGN_KEY, response);
                                    Datas.TOKEN = dataBean.getData().getToken();
                                    Datas.USER_CODE = dataBean.getData().getCode();
                                    Datas.USER_PHONE = dataBean.getData().getMobile();
                                    Datas.USERTYPE = dataBean.getData().getUserType();
                                    Datas.NAME = dataBean.getData().getName();
                                    Datas.URLICON = dataBean.getData().getIconUrl();
                                    Datas.tenantCode = dataBean.getData().getTenantCode();
                                    Datas.OA = dataBean.getData().getOa();
                                    Datas.dataBean = dataBean;
                                    // Fills the lib_global holder from the same response; note
                                    // that its NAME comes from getFullName while Datas.NAME above
                                    // comes from getName.
                                    com.dy.lib_global.Datas.TOKEN = dataBean.getData().getToken();
                                    com.dy.lib_global.Datas.USER_CODE = dataBean.getData().getCode();
                                    com.dy.lib_global.Datas.USERTYPE = dataBean.getData().getUserType();
                                    com.dy.lib_global.Datas.ORGCODE = dataBean.getData().getOrgCode();
                                    com.dy.lib_global.Datas.orgEhrCode = dataBean.getData().getOrgEhrCode();
                                    com.dy.lib_global.Datas.superiorEhrCode = dataBean.getData().getSuperiorEhrCode();
                                    com.dy.lib_global.Datas.ORGNAME = dataBean.getData().getOrgName();
                                    com.dy.lib_global.Datas.CompanyCode = dataBean.getData().getSuperiorCompanyCode();
                                    com.dy.lib_global.Datas.CompanyName = dataBean.getData().getSuperiorCompanyName();
                                    com.dy.lib_global.Datas.USER_PHONE = dataBean.getData().getMobile();
                                    com.dy.lib_global.Datas.NAME = dataBean.getData().getFullName();
                                    com.dy.lib_global.Datas.URLICON = dataBean.getData().getIconUrl();
                                    com.dy.lib_global.Datas.USER_CODE = dataBean.getData().getCode();
                                    com.dy.lib_global.Datas.OA = dataBean.getData().getOa();
                                    // USER_CODE is set above, so the push alias is bound to the
                                    // logged-in user's code.
                                    PushManager.getInstance().bindAlias(context, Datas.USER_CODE);
                                    Datas.dataBean = dataBean;
                                    // Called last, after every session field is filled, to decide
                                    // where to navigate.
                                    showData();
                                }

                            } else {
                                ToastUtils.show(LoginActivity.this, dataBean.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * 查询岗位用户列表后跳转
     */
    private void showData() {
        // Routing: more than one entry in the job-user list opens CheckIdActivity; a list of one
        // or zero entries, a null list, a false result, a null parse or a request error each open
        // MainActivity. For example, a size of 2 goes to CheckIdActivity and a size of 1 goes to
        // MainActivity.
        JSONObject json = new JSONObject();
        HttpHelper.getInstance().postJson(LoginActivity.this,
                "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/everything/getJobUserList/api",
                TAG, json, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String HttpError) {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back in
                        // MainActivity does not return to login.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onSuccess(String response) {
                        JobUserBean dataBean = GsonUtils.fromJson2(response, JobUserBean.class);
                        if (dataBean != null) {
                            if (dataBean.isResult()) {
                                if (dataBean.getData() != null && dataBean.getData().size() > 1) {
                                    Intent intent1 = new Intent(LoginActivity.this,
                                            CheckIdActivity.class);
                                    // CheckIdActivity gets the "isLog" extra and is started
                                    // without clearing the task; only this activity is finished.
                                    intent1.putExtra("isLog", "isLog");
                                    startActivity(intent1);
                                    finish();
                                } else {
                                    Intent intent = new Intent(LoginActivity.this,
                                            MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
