package com.dy.com.dyapp;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.service.MyGTIntentService;
import com.dy.com.dyapp.service.MyPushService;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_db.DBUtils;
import com.dy.lib_net.NetManage;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;

import dy.com.lib_map.untils.LocationUtiLs;

import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's Application. Before any screen runs it names the server, opens the Realm store, initialises OkGo and
 * sets the device id that requests carry as "signal".
 */
public class MyApplication extends MultiDexApplication {

    /**
     * The one setting that names the backend (a system property of the host): every request and every image load
     * goes there.
     */
    public static final String SERVER_SETTING = "dyapp.server";

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Url builds its addresses from these when it is first loaded, so they are set first.
        String server = System.getProperty(SERVER_SETTING, "http://127.0.0.1:8090");
        com.dy.lib_global.Datas.SERVER = server;
        com.dy.lib_global.Datas.H5SERVER = server;
        DBUtils.getInstance().initRealm(this);
        HttpHelper.getInstance().initHttpClient(this);
        NetManage.getInstance().initOkGo(this);
        pointAt(HttpUrl.get(server));
        Datas.DeviceId = AppUtils.getDeviceId(this);
        com.dy.lib_global.Datas.DeviceId = Datas.DeviceId;
    }

    /**
     * The code also writes fixed hosts into its addresses; they are sent to the named server too, as are Glide's
     * image loads.
     */
    private void pointAt(final HttpUrl server) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * Called by the launcher once the user has accepted the privacy terms: starts the services that need that consent.
     */
    public static void initService(Context context) {
        LocationUtiLs.location(context);
        PushManager.getInstance().initialize(context, MyPushService.class);
        PushManager.getInstance().registerPushIntentService(context, MyGTIntentService.class);
    }
}
