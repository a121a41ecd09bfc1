/*
 * Application entry point that enables multidex, keeps a static reference to itself as the app
 * context, and sets up the default Realm database configuration when the process starts.
 */
package com.dy.lib_common_view;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so the extra dex files load before any other app code.
        MultiDex.install(this);
    }


    public void initRealm(){
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("dyapp.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        initRealm();
        initService(this);
    }

    public static void initService(Application application){

    }
}
