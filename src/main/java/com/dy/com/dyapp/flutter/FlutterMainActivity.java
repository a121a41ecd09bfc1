/*
 * Hosts the Flutter UI as an Android activity and opens it on a route passed in the intent. The
 * engine is configured inside super.onCreate: the default Dart entrypoint runs, the engine is
 * cached, a main channel is bound to FlutterMainMethedHandle for calls from Dart, and a send
 * channel is kept for calls to Dart. onCreate then uses the send channel to tell Dart which route
 * to show, either alone or with JSON parameters. The activity stays registered on the default
 * EventBus for its lifetime. It closes itself when a FlutterEvent arrives, which the handler posts
 * when Dart asks to go back.
 */
package com.dy.com.dyapp.flutter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.module_everything.eventbus.FreshtOkEvent;
import com.umeng.analytics.MobclickAgent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlutterMainActivity extends FlutterActivity {
    private final String MAIN_CHANNEL_NAME = "com.dy.saas.fluter.main_channel";
   private final String SEND_CHANNEL_NAME="com.dy.saas.fluter.send_channel";
    private  MethodChannel getChannel;
    private   MethodChannel sendChannel;
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // The id is fixed, so each new instance replaces the engine cached by the previous one.
        FlutterEngineCache.getInstance().put("my_engine_id", flutterEngine);
        getChannel= new MethodChannel(flutterEngine.getDartExecutor(), MAIN_CHANNEL_NAME);
        // The handler gets this activity as its context, and its shareQuote branch casts that
        // context to Activity.
        getChannel.setMethodCallHandler(new FlutterMainMethedHandle(this));
        sendChannel =new MethodChannel(flutterEngine.getDartExecutor(), SEND_CHANNEL_NAME);
    }
    /**
     * 打开Flutter页面
     *
     * @param context 上下文
     * @param route   路由
     */
    public static void startActivity(Context context, String route) {
        Intent intent = new Intent(context, FlutterMainActivity.class);
        intent.putExtra("route", route);
        context.startActivity(intent);
    }

    /**
     * Works like the route-only overload but adds a JSON parameter string, so onCreate sends
     * gotoRouteForParams instead of gotoRoute.
     */
    public static void startActivity(Context context, String route, String paramsJson) {
        Intent intent = new Intent(context, FlutterMainActivity.class);
        intent.putExtra("route", route);
        intent.putExtra("paramJson",paramsJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before the channel calls below, because the engine is configured and
        // sendChannel assigned inside it.
        super.onCreate(savedInstanceState);
        Drawable bac = getResources().getDrawable(R.color.colorWhite);

        getWindow().setBackgroundDrawable(bac);
        EventBus.getDefault().register(this);
        String route = getIntent().getStringExtra("route");
        String params=  getIntent().getStringExtra("paramJson");
        Log.e("FLutterMain","onCreate: route:"+route+"/paramsJson:"+params);
        //方法一
        if(AppUtils.isEmpty(params)) {
            sendChannel.invokeMethod("gotoRoute", route);
        }else{
            FlutterParams bar=new FlutterParams();
            bar.route=route;
            bar.paramJson=params;

            sendChannel.invokeMethod("gotoRouteForParams", GsonProvider.getGson().toJson(bar));

        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //flutter关闭Nav时调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlutterEvent event) {
        //回调方法 发送本地通知刷新列表
        if (event.isSuc()) {
            // FreshtOkEvent reaches other subscribers only when Dart reported success; an empty
            // msg shows no toast.
            EventBus.getDefault().post(new FreshtOkEvent());
        }
        if (!AppUtils.isEmpty(event.getMsg())) {
            ToastUtils.show(FlutterMainActivity.this, event.getMsg());
        }
        // Every registered instance of this activity gets the same FlutterEvent, so each open one
        // closes here; the transition override follows finish so it applies to this exit.
        finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {// 2.0以上版本
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs Umeng session tracking with the activity's pause and resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
