/*
 * Serves as the launch screen: it checks the app's signing certificate, asks for privacy-policy
 * consent once, and then sends the user to the main, login or push-target screen. initData drives
 * the flow, and showPrivate re-enters it after consent. initMsgByContent handles a push payload
 * passed in the "content" extra. Otherwise a dictionary load starts, and its success, delivered as
 * a LoadingInfoEvent to onEventMainThread, triggers navigation. The stored IS_CONSENT_POLICY flag
 * persists across launches, and isLogin chooses between MainActivity and LoginActivity at each
 * exit.
 */
package com.dy.com.dyapp.mainapp.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.dy.com.dyapp.MyApplication;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.event.LoadingInfoEvent;
import com.dy.com.dyapp.util.SignatureUtils;
import com.dy.com.dyapp.util.PluginUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.views.PrivateInfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LancherActivity extends BaseActivity {
    /**
     * Tag handed to the ApiClient loads; it is separate from ATG, which tags the read-state
     * request.
     */
    private String TAG = LancherActivity.class.getSimpleName();
    private AlphaAnimation mShowAnimation;
    /**
     * Push payload from the launching intent; an empty value means a normal launch.
     */
    String content;
    /**
     * Preference key for the consent flag, which stays false until the user accepts the privacy
     * dialog.
     */
    public static final String IS_CONSENT_POLICY = "IS_CONSENT_POLICY";

    @Override
    public void initData() {
        // Compares the app's signing SHA-1 fingerprint with a fixed value. On a mismatch, a
        // non-cancelable dialog offers only an exit button that kills the process, and nothing
        // else in initData runs.
        if (!"97:2D:E8:1A:99:08:81:F3:EC:31:2B:B5:96:8D:F5:32:04:36:57:11".equals(SignatureUtils.getSha1(getApplicationContext()))) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle("警告").setMessage("签名不同，您正在使用盗版应用，请使用官方版本").setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            dialog.create().show();
            return;

        }
        // Stored consent defaults to false, so a first launch shows the privacy dialog before any
        // service starts.
        boolean consent_policy = (boolean) PreferenceUtils.getValue(this, IS_CONSENT_POLICY, false);
        if (consent_policy) {
            // Services are started only once consent has been stored.
            MyApplication.initService(MyApplication.context);
            content = getIntent().getStringExtra("content");
            if (!AppUtils.isEmpty(content)) {
                initMsgByContent(content);
            } else {
                // With a network, navigation waits until onEventMainThread sees the dictionaries
                // load succeed; without one, the user goes straight on.
                if (ApiClient.getInstance().isNetworkAvailable(this)) {
                    ApiClient.getInstance().loadDictionaries(this, TAG);
                    ApiClient.getInstance().loadDistricts(this, TAG);
                } else {
                    startActivity(new Intent(this, isLogin() ? MainActivity.class : LoginActivity.class));
                    finish();
                }
            }
        } else {
            showPrivate();
        }

    }


    /**
     * Starts MainActivity and the target together as a back stack, so pressing back from the push
     * target lands on MainActivity instead of leaving the app.
     */
    private void goToInent(Intent intent) {
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(this, MainActivity.class);
        intents[1] = intent;
        startActivities(intents);
        finish();
    }


    /**
     * 从推送获得的内容处理跳转to页面
     *
     * @param content
     */
    private void initMsgByContent(String content) {
        try {
            // A null intent means the payload maps to no specific screen, so the usual logged-in
            // or login screen opens instead.
            Intent mIntent = PluginUtils.getInstance().createMessageIntent(context, content, "", "", true);
            if (mIntent == null) {
                if (isLogin()) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            } else {
                goToInent(mIntent);
            }
            // The payload is parsed again as JSON only to look for a pushId, which is reported as
            // read; for example {"pushId":"7"} sends the list ["7"].
            JSONObject pushJsonObject = new JSONObject(content);
            if (pushJsonObject.has("pushId")) {
                String PushId = pushJsonObject.getString("pushId");
                List<String> jpushIdList = new ArrayList<>();
                jpushIdList.add(PushId);
                updataData(jpushIdList);
            }

            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root, it finishes whether or not the intent is a
        // launcher MAIN intent, leaving the existing task in front.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
            finish();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity__lancher);
        StatusBarUtils.setStatusBarStyle(this, true, false);
    }

    @Override
    public void initListener() {

    }

    /**
     * Fades the view from transparent to opaque over time milliseconds, replacing any fade already
     * running; a null view or a negative time does nothing.
     */
    private void setShowAnimation(View view, int time) {
        if (null == view || time < 0) {
            return;
        }
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0f, 1f);
        mShowAnimation.setDuration(time);//动画时间
        mShowAnimation.setFillAfter(true);//执行完之后就锁定在这个状态
        view.startAnimation(mShowAnimation);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fade, a connected device waits a further 5000 ms before opening
                // MainActivity, while an offline one opens it at once; both paths finish this
                // activity.
                if (ApiClient.getInstance().isNetworkAvailable(LancherActivity.this)) {
                    // 联网延长动画时间
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(new Intent(LancherActivity.this, MainActivity.class));
                            finish();
                        }
                    }, 5000);
                } else {
                    // 没网直接进入主页
                    startActivity(new Intent(LancherActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showPrivate() {
        PrivateInfoDialog privateInfoDialog = new PrivateInfoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting saves consent and re-runs initData, which now takes the consented
                // branch; declining just closes the launcher.
                PreferenceUtils.putValue(LancherActivity.this, IS_CONSENT_POLICY, true);
                initData();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        privateInfoDialog.show();
    }

    /**
     * 消息推送刷新API
     */
    private void updataData(List<String> jpushIdList) {
        String url = "https://api.example/com-example-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/everything/updateJpushReadState/api";
        Map<String, Object> mapArg = new HashMap<String, Object>();
        mapArg.put("userCode", Datas.USER_CODE);
        try {
            // The list is serialized with Gson and parsed back into a JSONArray so it nests as an
            // array in the request body; a parse failure leaves jpushIdList out of the map.
            mapArg.put("jpushIdList", new JSONArray(GsonUtils.getGson().toJson(jpushIdList)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject params = new JSONObject(mapArg);
        HttpHelper.getInstance().postTransferWithMethod(this, "POST", url, ATG, params, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                BaseBean baseBean = null;
                // The response is only parsed, and neither success nor error changes what the user
                // sees.
                baseBean = GsonUtils.fromJson2(response, BaseBean.class);
                if (baseBean != null) {
                    baseBean.isResult();
                }
            }

            @Override
            public void onError(String error) {

            }
        }, false);
    }
    /**
     * Field initializers run at construction, so ATG is set before updataData can use it even
     * though it is declared after that method.
     */
    private String ATG = "LancherActivity";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadingInfoEvent event) {
        // Only a successful event from the dictionaries load navigates; district results and
        // failures leave the launcher showing.
        if (event != null && event.isSuccess()
                && "Dictionaries".equals(event.getFrom())) {
            if (isLogin()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            finish();
        }
    }
}
