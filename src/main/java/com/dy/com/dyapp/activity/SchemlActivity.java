/*
 * Handles launches from outside the app. If the intent carries a "payload" extra, the payload goes
 * to LancherActivity in a fresh task. Otherwise it reads usercode, type and businesscode from the
 * intent's data URI. With a non-empty usercode, login state, a match with the logged-in user code,
 * a "clue" type and the stored edit permission decide between a Flutter clue screen, MainActivity
 * and LoginActivity. initData always ends with finish, so this activity only routes and never
 * stays on screen.
 */
package com.dy.com.dyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.util.GsonProvider;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.mainapp.activity.login.LancherActivity;
import com.dy.com.dyapp.mainapp.activity.login.LoginActivity;
import com.dy.lib_db.DBUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 第三方跳转的页面
 */

public class SchemlActivity extends BaseActivity {


    @Override
    public void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            // The payload branch takes priority. When the extra is present, the URI is not read at
            // all.
            if (!AppUtils.isEmpty(intent.getStringExtra("payload"))) {
                String msg = intent.getStringExtra("payload");
                Log.d("intentUri", "payload = " + msg);
                // Uses the context field inherited from the base activity.
                startLancherActivity(context, msg);
            } else {
                Intent routeIntent = getIntent();
                // The query parameters below come from this data URI, for example a link ending in
                // "?usercode=U1&type=clue&businesscode=B7".
                Uri uri = routeIntent.getData();
                Log.i("SchemlActivity","host = " + uri.getHost() +
                        " path = " + uri.getPath() + " query = " + uri.getQuery());

                String userCode = uri.getQueryParameter("usercode");
                String type =uri.getQueryParameter("type");
                String businesscode =uri.getQueryParameter("businesscode");
                // If usercode is empty, nothing is started and the activity just finishes.
                if(!AppUtils.isEmpty(userCode)){
                    if(isLogin()){
                        // The link only goes further when it targets the same account that is
                        // currently logged in.
                        if(userCode.equals(Datas.USER_CODE)){
                            if("clue".equals(type)){
                                // The edit permission is read from the local store under the key
                                // "clue_detai_edit".
                                if(DBUtils.getInstance().isHasPre("clue_detai_edit"))
                                {
                                    // The user type picks the Flutter route. "user_dsjl" and
                                    // "user_dskhjl" open newcluesdian, "user_stjl" and "user_stzy"
                                    // open newcluesshi, and "user_dz", "user_sjs" and "user_jjgw"
                                    // open newcluesdianmian. Any other type falls through to
                                    // newcluesshi.
                                    if("user_dsjl".equals(Datas.dataBean.getData().getUserType())||"user_dskhjl".equals(Datas.dataBean.getData().getUserType())){
                                        Intent intentFlurter=new Intent(context, FlutterMainActivity.class);
                                        intentFlurter.putExtra("route","newcluesdian");
                                        Map<String, Object> paramsMap = new HashMap<>();
                                        paramsMap.put("code",businesscode);
                                        // Flutter receives the business code as JSON, so "B7"
                                        // becomes {"code":"B7"} under the key "paramJson".
                                        intentFlurter.putExtra("paramJson", GsonProvider.getGson().toJson(paramsMap));
                                        context.startActivity(intentFlurter);
                                    } else if("user_stjl".equals(Datas.dataBean.getData().getUserType())||"user_stzy".equals(Datas.dataBean.getData().getUserType())){
                                        Intent intentFlurter=new Intent(context, FlutterMainActivity.class);
                                        intentFlurter.putExtra("route","newcluesshi");
                                        Map<String, Object> paramsMap = new HashMap<>();
                                        paramsMap.put("code",businesscode);
                                        intentFlurter.putExtra("paramJson", GsonProvider.getGson().toJson(paramsMap));
                                        context.startActivity(intentFlurter);
                                    }else if("user_dz".equals(Datas.dataBean.getData().getUserType())||"user_sjs".equals(Datas.dataBean.getData().getUserType())||"user_jjgw".equals(Datas.dataBean.getData().getUserType())){
                                        Intent intentFlurter=new Intent(context, FlutterMainActivity.class);
                                        intentFlurter.putExtra("route","newcluesdianmian");
                                        Map<String, Object> paramsMap = new HashMap<>();
                                        paramsMap.put("code",businesscode);
                                        intentFlurter.putExtra("paramJson", GsonProvider.getGson().toJson(paramsMap));
                                        context.startActivity(intentFlurter);
                                    }else {
                                        Intent intentFlurter=new Intent(context, FlutterMainActivity.class);
                                        intentFlurter.putExtra("route","newcluesshi");
                                        Map<String, Object> paramsMap = new HashMap<>();
                                        paramsMap.put("code",businesscode);
                                        intentFlurter.putExtra("paramJson", GsonProvider.getGson().toJson(paramsMap));
                                        context.startActivity(intentFlurter);
                                    }

                                }
                                else {
                                    // Without the edit permission, the user is told and sent to
                                    // MainActivity instead.
                                    ToastUtils.showShort(SchemlActivity.this,"当前账号没有该线索的编辑权限");
                                    startActivity(new Intent(SchemlActivity.this, MainActivity.class));
                                }
                            }else {
                                // A type other than "clue" opens the main screen with no further
                                // routing.
                                startActivity(new Intent(SchemlActivity.this, MainActivity.class));

                            }
                        }else {
                            // A link meant for a different account sends the user to log in again.
                            ToastUtils.showShort(SchemlActivity.this,"与当前登录的账号不一致，请重新登录");
                            startActivity(new Intent(SchemlActivity.this, LoginActivity.class));
                        }
                    }else {
                        ToastUtils.showShort(SchemlActivity.this,"当前账号未登录，请重新登录");
                        startActivity(new Intent(SchemlActivity.this, LoginActivity.class));
                    }
                }


            }

        }
        // Runs on every path, including an empty usercode, so this activity closes after starting
        // at most one screen.
        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity__lancher);
    }

    @Override
    public void initListener() {

    }


    /**
     * Starts LancherActivity with the payload under "content". NEW_TASK together with CLEAR_TASK
     * discards the existing task, so the launcher starts with no activities behind it.
     */
    private void startLancherActivity(Context context, String content) {
        Intent intent = new Intent();
        intent.setClass(context, LancherActivity.class);
        intent.putExtra("content", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);


    }

}
