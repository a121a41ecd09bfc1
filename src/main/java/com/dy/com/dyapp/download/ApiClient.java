/*
 * Singleton that sends the app's backend requests and turns each reply into toasts, Realm writes
 * or EventBus events. Most methods build a JSON body and pass it to HttpHelper with a tag and a
 * ResultCallback. In onSuccess they first parse the reply as BaseBean to check the result flag,
 * then parse the specific bean. The dictionary and district loads each save to Realm and post a
 * LoadingInfoEvent naming their part, one event per finished load. Image uploads report each
 * outcome through ImageEvent, and feedback is posted off the main thread through the shared
 * ThreadPools pool.
 */
package com.dy.com.dyapp.download;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dy.com.dyapp.MyApplication;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.bean.ProvinceBean;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.event.LoadingInfoEvent;
import com.dy.com.dyapp.event.TipInfoEvent;
import com.dy.lib_db.event.ImageEvent;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.DeviceUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.bean.my.AppVersionBean;
import com.dy.lib_db.bean.UploadImageBean;
import com.dy.com.dyapp.views.UpdateVersionUtils;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.lib_db.dao.DictionarieDao;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this same
     * object every time.
     */
    private static ApiClient instance = new ApiClient();

    private ApiClient(){
    }
    public static ApiClient getInstance() {
        return instance;
    }

    private boolean enabled = true;

    /**
     * Submits phoneNum with the current Datas.USER_CODE to the dialing endpoint, without a loading
     * dialog; the outcome is shown only as a toast.
     */
    public void requestCallback(final Activity context, String phoneNum){
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", Datas.USER_CODE);
        params.put("phone", phoneNum);
        JSONObject requestData = new JSONObject(params);
        HttpHelper.getInstance().postJsonOptional(context, ApiEndpoints.getInstance().dialingPhoneUrl,  "dialingPhone",
                requestData, false, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String info) {
                        ToastUtils.showError(context,  info);
                    }

                    @Override
                    public void onSuccess(String responseMsg) {
                        // The result flag decides between the fixed success toast and showing the
                        // server's msg as an error.
                        BaseBean baseBean = GsonUtils.fromJson2(responseMsg, BaseBean.class);
                        if(baseBean.isResult()){//true成功
                            ToastUtils.showToast(context, "请求已提交，马上会有来电，请注意接听!");
                        }else{
                            ToastUtils.showError(context, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 检查版本
     */
    public void checkAppVersion(final Context context, final String TAG, final boolean isDialog) {
        // The installed version name is sent as batchNum, and userType is added only when it is
        // non-empty, so the body has one or two keys.
        Map<String, String> params = new HashMap<>();
        params.put("batchNum", AppUtils.getVersionName(context));
        if(!AppUtils.isEmpty(Datas.USERTYPE)){
            params.put("userType", Datas.USERTYPE);
        }
            JSONObject requestData = new JSONObject(params);
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        HttpHelper.getInstance().postJsonOptional((Activity) context,
                "https://api.platform.example/platform-backend-service/backendservice/appManager/appVersionInfo/api",
                TAG, requestData, isDialog, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String info) {
                // TipInfoEvent is posted on network error, on a null or failed reply, and when the
                // server version is not newer; a successful reply with null data posts nothing.
                EventBus.getDefault().post(new TipInfoEvent());//请求网络失败或者请求数据为空
            }

            @Override
            public void onSuccess(String responseMsg) {
                AppVersionBean bean = GsonUtils.fromJson2(responseMsg, AppVersionBean.class);
                if(bean != null){
                    if(bean.isResult()){//true 成功
                        if(bean.getData() != null){
                            //判断是否是最新
                            if(AppUtils.isNewerVersion(bean.getData().getBatchNum(),AppUtils.getVersionName(context))){
                                // The dialog receives the server's batchNum, content, force flag
                                // and Android URL; its dismiss listener only closes the dialog.
                                UpdateVersionUtils.getInstance().showUpdateDialog(context, bean.getData().getBatchNum(),
                                        bean.getData().getContent(),bean.getData().isIsForce(), bean.getData().getAndroidUrl(),
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                dialog.dismiss();
                                            }
                                        });
                            }else{
                                EventBus.getDefault().post(new TipInfoEvent());
                            }
                        }
                    }else{
                        EventBus.getDefault().post(new TipInfoEvent());//请求网络失败或者请求数据为空
                    }
                }else{
                    EventBus.getDefault().post(new TipInfoEvent());//请求网络失败或者请求数据为空
                }
            }
        });
    }

    /**
     * Fetches all dictionary data with an empty JSON body and replaces the whole DictionarieDao
     * table with it.
     */
    public void loadDictionaries(Context context, final String TAG){//获取字典数据
        HttpHelper.getInstance().postJsonOptional((Activity) context,
                "https://api.platform.example/platform-backend-service/backendservice/base/getDictByMainCode/api",
                TAG, new JSONObject(),
                false, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String info) {
                        Log.i(TAG, "获取字典数据失败");
                    }

                    @Override
                    public void onSuccess(String responseMsg) {
                        AppUtils.logStub("dictionary", responseMsg);
                        BaseBean baseBean = GsonUtils.fromJson2(responseMsg, BaseBean.class);
                        if(baseBean.isResult()){//true 成功
                            try {
                                JSONObject result = new JSONObject(responseMsg);
                                if(result.has("data")){
                                    List<DictionarieDao> dictList = new ArrayList<>();
                                    List<DictionarieDao> list = new ArrayList<>();
                                    JSONObject obj = result.getJSONObject("data");
                                    // Each key of data holds a JSON array string that is parsed
                                    // into entries, and the entries for all keys are gathered into
                                    // one list before anything is saved.
                                    Iterator it = obj.keys();
                                    while ( it.hasNext() ) {
                                        String key = (String) it.next();
                                        dictList = GsonUtils.fromJsonList(obj.getString(key), DictionarieDao.class);
                                        for(int i=0; i<dictList.size(); i++){
                                            // The key is mainCode followed by code, e.g. mainCode
                                            // "A1" and code "02" give "A102", so the same code
                                            // under different main codes gets a distinct primary
                                            // key.
                                            dictList.get(i).setKey(dictList.get(i).getMainCode() + dictList.get(i).getCode());//主键
                                        }
                                        list.addAll(dictList);
                                    }
                                    // The delete is committed in its own transaction before the
                                    // save, so entries the server no longer returns are removed
                                    // locally, and the table is empty between the two steps.
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    realm.delete(DictionarieDao.class);//删除全部数据
                                    realm.commitTransaction();
                                    realm.close();
                                    DBUtils.getInstance().copyToRealmOrUpdate(list);//保存数据
                                    // Posted only after a reply with data is parsed and saved; a
                                    // missing data key, a JSON error or a false result only logs,
                                    // so no Dictionaries event is posted then.
                                    EventBus.getDefault().post(new LoadingInfoEvent("Dictionaries", true));//省市、区域、字典数据，完成一个返回一个
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e(TAG, "获取字典数据失败");
                            }
                        }else{
                            Log.e(TAG, "获取字典数据失败");//请求网络失败或者请求数据为空
                        }
                    }
                });
    }

    /**
     * 加载区域数据
     */
    public void loadDistricts(Context context, final String TAG){
        // Unlike the dictionary load, existing area rows are not deleted first; rows are upserted,
        // and the District event is posted whenever the result flag is true, even if data is null
        // or empty.
        HttpHelper.getInstance().postJsonOptional((Activity) context,
                "https://api.platform.example/platform-backend-service/backendservice/backendservice/base/getDistrict/api",
                TAG, new JSONObject(),
                false, new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String info) {
                        Log.i(TAG, info);
                    }

                    @Override
                    public void onSuccess(String responseMsg) {
                        BaseBean baseBean = GsonUtils.fromJson2(responseMsg, BaseBean.class);
                        if(baseBean.isResult()){//true 成功
                            ProvinceBean bean = GsonUtils.fromJson2(responseMsg, ProvinceBean.class);
                            if(bean.getData() != null && bean.getData().size() > 0){
                                List<DBAreaDao> list = new ArrayList<>();
                                for(int i=0; i < bean.getData().size(); i++){
                                    // Each server area becomes a DBAreaDao built from name, level,
                                    // parent id and area code, in that constructor order.
                                    list.add(new DBAreaDao(bean.getData().get(i).getArea_name(), bean.getData().get(i).getLevel(),
                                            bean.getData().get(i).getParent_id(), bean.getData().get(i).getArea_code()));
                                }
                                DBUtils.getInstance().copyToRealmOrUpdate(list);//保存数据
                            }
                            EventBus.getDefault().post(new LoadingInfoEvent("District", true));//省市、区域、字典数据，完成一个返回一个
                        }else{
                            Log.i(TAG, "获取城市数据失败"); //请求网络失败或者请求数据为空
                        }
                    }
                });
    }

    /**
     * 当前是否有网络
     *
     * @return
     */
    public boolean isNetworkAvailable(Context context) {
        // Returns false when there is no active network, and otherwise whether that active network
        // is connected.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    /**
     * 判断Wifi网络是否可用
     * @param context
     * @return
     */
    public boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks only at the Wi-Fi network, whichever network is active.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 请求接口
     * @param body
     */
    public void sendFeedback(final String body){
        // Runs on the shared pool because execute() below blocks until the reply arrives; errors
        // are only printed, so the caller gets no result.
        ThreadPools.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageInfo info = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(),0);
                    JSONObject bodyJson = new JSONObject();
                    // bodyJson carries app, source, version, user and device details and is sent
                    // as a string under title, with the caller's text as content, inside a
                    // one-element JSON array.
                    bodyJson.put("app", "D.box");
                    bodyJson.put("sourse", Datas.source);
                    bodyJson.put("version", info.versionName);
                    bodyJson.put("userCode", Datas.USER_CODE);
                    bodyJson.put("userName", Datas.NAME);
                    bodyJson.put("brand", DeviceUtils.getBrand());
                    bodyJson.put("model", DeviceUtils.getModel());
                    bodyJson.put("systemVersion", DeviceUtils.getSystemVersion());

                    JSONObject object = new JSONObject();
                    object.put("title", bodyJson.toString());
                    object.put("content", body);
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(object);
                    PostRequest postRequest = OkGo.post("https://esapi.platform.example/documents");
                    // execute() is synchronous, and close() releases the response, whose body is
                    // never read.
                    postRequest.upJson(jsonArray).execute().close();

                } catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the given image paths through uploadImage2; context must be a BaseActivity, because
     * the failure paths call hideDialog on it.
     */
    public void uploadImages(final Context context, final String TAG, List<String> list) {
        HttpHelper.getInstance().uploadImage2((Activity) context, TAG, list, new HttpHelper.ResultCallback() {

            @Override
            public void onError(String info) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.showToast(context, info);
                EventBus.getDefault().post(new ImageEvent("", "", false));//false：上传失败
            }

            @Override
            public void onSuccess(String responseMsg) {
                BaseBean baseBean = GsonUtils.fromJson2(responseMsg, BaseBean.class);
                if (baseBean != null && baseBean.isResult()) {
                    UploadImageBean bean = GsonUtils.fromJson2(responseMsg, UploadImageBean.class);
                    // Each reply posts one ImageEvent: on success it carries the file code, the
                    // path and true, and the dialog stays open, since only the failure paths hide
                    // it.
                    if (bean.getData() != null) {//上传一张返回一次，广播来处理
                        EventBus.getDefault().post(new ImageEvent(bean.getData().getFileCode(), bean.getData().getFilePath(), true));//true：上传成功
                    }else{
                        ((BaseActivity) context).hideDialog();
                        ToastUtils.showToast(context, baseBean.getMsg());
                        EventBus.getDefault().post(new ImageEvent("", "", false));//false：上传失败
                    }
                }else{
                    ((BaseActivity) context).hideDialog();
                    // baseBean is null when parsing fails, so only the toast is skipped and the
                    // failure event is still posted.
                    if (baseBean != null) {
                        ToastUtils.showToast(context, baseBean.getMsg());
                    }
                    EventBus.getDefault().post(new ImageEvent("", "", false));//false：上传失败
                }
            }
        });
    }
}
