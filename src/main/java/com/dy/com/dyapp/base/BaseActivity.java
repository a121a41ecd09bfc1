package com.dy.com.dyapp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens. A subclass calls super.onCreate, then sets its content view and binds
 * its views; the base then runs initView, initData and initListener, in that order, once onCreate
 * has returned (not when the screen finished inside onCreate). A screen with @Subscribe methods is
 * registered with EventBus just before those hooks, so sticky events arrive before initData, and
 * unregistered in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    private ProgressDialog loadingDialog;

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * EventBus refuses to register a class without any @Subscribe method.
     */
    static boolean hasSubscriber(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Restores the session from the login saved under LOGGN_KEY, filling both Datas the way
     * LoginActivity does after a login. False when there is no saved login.
     */
    public boolean isLogin() {
        String saved = (String) PreferenceUtils.getValue(this, Datas.LOGGN_KEY, "");
        if (TextUtils.isEmpty(saved)) {
            return false;
        }
        LoginBean dataBean = GsonUtils.fromJson2(saved, LoginBean.class);
        if (dataBean == null || dataBean.getData() == null) {
            return false;
        }
        Datas.TOKEN = dataBean.getData().getToken();
        Datas.USER_CODE = dataBean.getData().getCode();
        Datas.USER_PHONE = dataBean.getData().getMobile();
        Datas.USERTYPE = dataBean.getData().getUserType();
        Datas.NAME = dataBean.getData().getName();
        Datas.URLICON = dataBean.getData().getIconUrl();
        Datas.tenantCode = dataBean.getData().getTenantCode();
        Datas.OA = dataBean.getData().getOa();
        Datas.dataBean = dataBean;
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
        com.dy.lib_global.Datas.OA = dataBean.getData().getOa();
        return true;
    }
}
