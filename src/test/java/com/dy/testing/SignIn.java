package com.dy.testing;

import android.content.Context;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Profiles;

/**
 * Test support: a person signed in as the app leaves it after a login — the login answer saved
 * under LOGGN_KEY (LoginActivity), both Datas filled from it (BaseActivity.isLogin does what
 * LoginActivity does), and the login user saved (MyFragment, after loading the user's info).
 */
public final class SignIn {

    private SignIn() {
    }

    public static LoginBean as(String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        String answer = Profiles.loginAnswer(mobile);
        PreferenceUtils.putValue(context, "LoginUser", mobile);
        PreferenceUtils.putValue(context, Datas.LOGGN_KEY, answer);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        if (!host.isLogin()) {
            throw new IllegalStateException("login answer not read back");
        }
        host.finish();
        LoginBean bean = GsonUtils.fromJson2(answer, LoginBean.class);
        PreferenceUtils.saveLoginUser(context, bean);
        return bean;
    }
}
