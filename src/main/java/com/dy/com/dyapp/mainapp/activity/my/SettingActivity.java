/*
 * Settings screen: it shows the cache size and app version, saves a push-notification switch and
 * turns the push SDK on or off to match, and offers cache clearing, a version check, privacy and
 * about pages, logout and account cancellation. onCreate binds the layout, and the views must be
 * bound before initData fills them and initListener builds the two confirm dialogs. onViewClicked
 * shows those dialogs, so it depends on initListener having run. Version-check replies come back
 * as EventBus events, and the isCheckVersion flag ties the user's tap to the "already latest" tip.
 * Logout wipes the saved login and the static Datas fields, then restarts the task at
 * LoginActivity.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.bean.QueryCodeByIdBean;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.views.ConfirmReceiotDialog;
import com.dy.com.dyapp.util.PreferenceUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.util.cache.CacheUtils;
import com.dy.com.dyapp.mainapp.activity.login.LoginActivity;
import com.dy.com.dyapp.event.TipInfoEvent;
import com.dy.com.dyapp.mainapp.bean.my.AppVersionBean;
import com.dy.com.dyapp.views.AccountOutDialog;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 文件描述：设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.newTrendsDotTv)
    ImageView newTrendsDotTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.quitTv)
    TextView quitTv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.noticeSw)
    Switch noticeSw;
    /**
     * Passed as the request tag to ApiClient and HttpHelper, and given again to OkGo.cancelTag in
     * onDestroy, so all of these calls share one tag value.
     */
    private String TAG = SettingActivity.class.getSimpleName();
    private ConfirmReceiotDialog infoDialog;
    private ConfirmReceiotDialog quitDialog;
    private boolean isHasNewVersion = false;
    /** This screen asked for a version check (the check MainActivity makes at start says nothing). */
    private boolean isCheckVersion = false;
    /**
     * Preference key for the push switch. initData reads it with a default of true, so push counts
     * as on until the user turns it off, and the switch listener writes it.
     */
    private String IS_NOTICE = "IS_NOTICE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    public void initData() {
        titleTv.setText("设置");
        leftIv.setVisibility(View.VISIBLE);
        // The quit entry appears only for a logged-in user, and logout() hides it again.
        if (isLogin()) {
            quitTv.setVisibility(View.VISIBLE);
        } else {
            quitTv.setVisibility(View.GONE);
        }
        // Both lookups share one try, so if the cache-size call throws, the version label is left
        // unset as well.
        try {
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(this));
            tvNumber.setText("V" + AppUtils.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast assumes the stored value is a Boolean; the default of true applies when nothing
        // has been saved yet.
        boolean IS_NOTICE_STATE = (boolean) PreferenceUtils.getValue(this, IS_NOTICE, true);
        noticeSw.setChecked(IS_NOTICE_STATE);
        // The listener is attached after setChecked, so restoring the saved state neither re-saves
        // it nor re-toggles push; only later changes reach the listener.
        noticeSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new state is saved first, and then the push service is turned on or off to
                // match it.
                PreferenceUtils.putValue(SettingActivity.this, IS_NOTICE, b);
                if (b) {
                    //开启getui
                    PushManager.getInstance().turnOnPush(SettingActivity.this);
                } else {
                    //关闭getui
                    PushManager.getInstance().turnOffPush(SettingActivity.this);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Confirming the clear sets the label to exactly "0K", the string onViewClicked compares
        // against to skip this dialog when nothing is cached.
        infoDialog = new ConfirmReceiotDialog(this, "确定要清空本地缓存吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
                CacheUtils.clearCache(SettingActivity.this);
                tvCacheSize.setText("0K");
                ToastUtils.showToast(SettingActivity.this, "缓存已清除 ");
            }
        });
        // logout() runs only after the user confirms in this dialog, which is dismissed first.
        quitDialog = new ConfirmReceiotDialog(this, "确定要退出当前账号吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitDialog.dismiss();
                logout();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps sticky events and hands them to each new sticky subscriber, so the
        // version result is removed here; otherwise a later screen would receive a stale
        // AppVersionBean.
        EventBus.getDefault().removeStickyEvent(AppVersionBean.class);
        OkGo.getInstance().cancelTag(TAG);
    }

    @OnClick({R.id.leftIv, R.id.rl_clean, R.id.rl_check, R.id.quitTv,  R.id.aboutLl,  R.id.privacyLl,R.id.accountOutLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_clean:
                // No confirm is shown while the label reads "0K", the text written after a clear.
                if (!"0K".equals(tvCacheSize.getText().toString())) {
                    infoDialog.show();
                }
                break;
            case R.id.rl_check:
                // Set before the request so that the TipInfoEvent reply can be told apart from
                // version checks started elsewhere.
                isCheckVersion = true;
                ApiClient.getInstance().checkAppVersion(this, TAG, true);
                break;
            case R.id.quitTv:
                quitDialog.show();
                break;
            case R.id.privacyLl:
                // Opens PrivacyActivity with a title and a page address passed as the "title" and
                // "url" extras.
                Intent intentPrivacy = new Intent(context, PrivacyActivity.class);
                intentPrivacy.putExtra("title", "隐私政策");
                intentPrivacy.putExtra("url", "https://app.saas.examplecorp.example/dboxyszc.html");
                SettingActivity.this.context.startActivity(intentPrivacy);
                break;
            case R.id.aboutLl:
                Intent intentAbout = new Intent();
                intentAbout.setClass(SettingActivity.this, AboutUsActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.accountOutLl:
                // The first listener sends the cancellation request; the second is empty, so that
                // choice only does whatever AccountOutDialog itself does.
                AccountOutDialog accountOutDialog=new AccountOutDialog(SettingActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountOut();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                accountOutDialog.show();

                break;
        }
    }
    /**
     * @descript 账号注销
     */
    private void accountOut() {
        // Sends the current Datas.USER_CODE as userName, with a fixed sourceType, as a JSON body.
        // The reply's data string is shown as a toast, and no local login state is cleared here,
        // unlike logout().
        Map<String, String> map = new HashMap<>();
        map.put("userName", Datas.USER_CODE);
        map.put("sourceType", "DBox");
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper.getInstance().postTransferByTag(TAG, this, "com-examplecorp-mtsp-constructionprocessservice/logOut/logOut/api", "POST", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showToast(SettingActivity.this, error);
            }

            @Override
            public void onSuccess(String result) {
                // If parsing returns null, nothing is shown.
                QueryCodeByIdBean bean = GsonUtils.fromJson2(result, QueryCodeByIdBean.class);
                if (bean != null) {
                    ToastUtils.showToast(SettingActivity.this, bean.getData());
                }
            }
        });
    }

    private void logout() {
        quitTv.setVisibility(View.GONE);
        // The alias is unbound while Datas.USER_CODE still holds the user code. That field is set
        // to null a few lines below, so this call has to come first.
        PushManager.getInstance().unBindAlias(context, Datas.USER_CODE, false);
        // Empties the stored login key and the saved user, then clears the in-memory session
        // fields in Datas.
        PreferenceUtils.putValue(this, Datas.LOGGN_KEY, "");
        PreferenceUtils.saveLoginUser(this, null);
        Datas.TOKEN = null;
        Datas.USER_CODE = null;
        Datas.USERTYPE = null;
        Datas.NAME = null;
        Datas.URLICON = null;
        Datas.dataBean = null;
        Intent intent = new Intent();
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return to a logged-in page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, com.dy.com.dyapp.mainapp.activity.login.LoginActivity.class);
        startActivity(intent);
        finish();
        // Comes after startActivity and finish so that the slide animation applies to this
        // transition.
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(AppVersionBean event) {
        // The subscription is sticky, so an AppVersionBean posted before this screen subscribed is
        // also delivered; any non-null event sets isHasNewVersion.
        if (event != null) {
            isHasNewVersion = true;
        }
    }

    /** The check this screen asked for found no newer version. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TipInfoEvent event) {
        // Only the check started on this screen gets the tip, and clearing the flag keeps any
        // later TipInfoEvent silent.
        if (isCheckVersion) {
            isCheckVersion = false;
            ToastUtils.showToast(this, "当前已是最新版本");
        }
    }

    @Override
    public void initView() {}
}
