package com.dy.lib_common_view;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import io.realm.r0;
import io.realm.u0;

public class MyApplication extends MultiDexApplication {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    public void initRealm(){
        // This is called with this application before the configuration below is built and
        // registered.
        r0.I0(this);
        u0 config = new u0.a_2()
                .o("dyapp.realm")
                .g()
                .c();
        r0.R0(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is set before initRealm and initService, so code they run can already use
        // getContext().
        context = this;
        initRealm();
        initService(this);
    }

    public static void initService(Application application){

    }
}
