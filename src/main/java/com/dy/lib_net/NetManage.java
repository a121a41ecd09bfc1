/*
 * Wraps OkGo to send the app's HTTP traffic: GET, JSON POST and PUT, a forwarding POST, multipart
 * image and file uploads, and file downloads, each reporting back through OnRequestCallBack. Most
 * request methods follow the same path: check the network, optionally show the BaseActivity
 * loading dialog, build headers from the global Datas values, add signal and userCode to the
 * parameters or JSON body, then on completion hide the dialog and hand the body to success().
 * success() decodes a Basebean envelope and either posts a LoginOutBean on EventBus for the
 * login-out codes or calls the callback. initOkGo must run before any request, because it installs
 * the configured OkHttpClient into OkGo and stores the Application that success() uses for error
 * reporting. Image uploads compress first and, if compression fails, decode and re-save each image
 * before uploading.
 */
package com.dy.lib_net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.util.CommonUtils;
import app.util.GsonProvider;
import base.common.util.NetworkChecker;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_global.Datas;
import com.dy.lib_global.Url;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.d.f_2;

import image.util.ImageCompressor;
import image.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NetManage {
    /**
     * Shared instance, created lazily by getInstance on its first call and reused afterwards.
     */
    private static NetManage instance;
    /**
     * Set only by initOkGo. success() reports parse failures to MobclickAgent only when this is
     * non-null, so before initOkGo such failures are only printed.
     */
    private Application mApplication;
    /**
     * Private so that every caller goes through getInstance and shares the one instance and its
     * stored Application.
     */
    private NetManage() {

    }

    /**
     * Returns the shared instance, constructing it the first time this is called.
     */
    public static NetManage getInstance() {
        if (instance == null) {
            instance = new NetManage();
        }
        return instance;
    }

    /**
     * Call once at application start, before any request method. It builds an OkHttpClient with
     * logging interceptors and timeouts, then hands it to OkGo, which every request in this class
     * uses.
     */
    public void initOkGo(Application application) {
        mApplication = application;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");   //log打印拦截器
        // BODY prints full request and response bodies, including the token header and the JSON
        // sent by the post methods.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);              //log打印级别,决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别,决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志
        // The extra SysInterceptor is added only when Datas.SERVER is exactly this server string.
        // For any other server, only the OkGo logging interceptor is installed.
        if("https://api.example".equals(Datas.SERVER)){
            SysInterceptor sysInterceptor = new SysInterceptor("SYSTIME");
            sysInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            sysInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(sysInterceptor);
        }

        //超时时间相关
        builder.connectTimeout(1000000, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        // Together with the connect and write timeouts, each is 1000000 ms, which is 1000 seconds
        // or about 16.7 minutes. A stalled request can therefore keep the loading dialog up for
        // that long before onError runs.
        builder.readTimeout(1000000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(1000000, TimeUnit.MILLISECONDS);     //全局的写入超时时间

        // init must come before the setters below, since they configure the same OkGo instance
        // that init binds to the application.
        OkGo.getInstance().init(application);
        // A retry count of 0 sends a failure straight to onError. NO_CACHE with cache time -1
        // makes every call go to the network. setOkHttpClient swaps in the client built above, so
        // the interceptors and timeouts take effect. Any exception is only printed.
        try {
            OkGo.getInstance()
                    .setRetryCount(0)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .setOkHttpClient(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Always shows the loading dialog, by passing true to getRequest.
     */
    public void get(Activity activity,String url, String tag, HttpParams params, final OnRequestCallBack callBack) {
        getRequest(activity,url,tag,params,true,callBack);
    }

    /**
     * Shared GET path. When params is non-null, the caller's own HttpParams object gets signal and
     * userCode added, because httpParams refers to the same object. When it is null, a fresh one
     * is used.
     */
    private void getRequest(final Activity activity,final String url,final String tag,final HttpParams params,boolean showDialog,final OnRequestCallBack callBack) {
        // With no network, onError runs synchronously with the fixed network-unavailable message.
        // Nothing is sent and no dialog is shown, so the caller must not wait for a hide.
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(showDialog && activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        // token is added only when Datas.TOKEN is not blank. signal, userCode and source are
        // always sent, even when their Datas values are empty.
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        HttpParams httpParams = params;
        if (params == null) {
            httpParams = new HttpParams();
        }
        // signal and userCode travel both as headers and as query parameters on the GET.
        httpParams.put("signal", Datas.DeviceId);
        httpParams.put("userCode", Datas.USER_CODE);
        // The tag lets callers cancel in-flight requests through OkGo by that same tag.
        GetRequest getRequest = OkGo.get(url).tag(tag);
            getRequest.headers(headers).params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // OkGo's default error handling runs first. The dialog is then hidden and
                        // the callback gets a fixed retry message, so the HTTP status and body are
                        // not passed to the caller.
                        super.onError(response);
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideDialog();
                        }
                        callBack.onError("网络请求失败，请稍后重试");
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideDialog();
                        }
                        // The dialog is hidden before success() so that it closes even when
                        // success() posts a login-out event instead of calling the callback.
                        success(response.body(), callBack);
                    }
                });
    }
    /**
     * JSON POST that always shows the loading dialog and routes the reply through success().
     */
    public void post(Activity activity,String url, String tag, JSONObject jsonObject, final OnRequestCallBack callBack) {
        postRequest(activity,url,tag,jsonObject,callBack);
    }

    /**
     * Same JSON POST as post(), but the loading dialog is never shown or hidden.
     */
    public void postNoDialog(Activity activity,String url, String tag, JSONObject jsonObject, final OnRequestCallBack callBack) {
        postRequestNoDialog(activity,url,tag,jsonObject,callBack);
    }
    /**
     * isShowLoadding controls both showing and hiding the dialog. The raw body goes to onSuccess
     * without Basebean checks.
     */
    public void postNoBean(Activity activity,String url, String tag, JSONObject jsonObject,boolean isShowLoadding, final OnRequestCallBack callBack) {
        postRequestNoBean(activity,url,tag,jsonObject,isShowLoadding,callBack);
    }

    /**
     * 通过转发接口发起请求
     * @param tag
     * @param activity
     * @param url
     * @param method
     * @param jsonObject
     * @param callBack
     */
    public void postTran(String tag, final Activity activity, String url, String method , JSONObject jsonObject, final OnRequestCallBack callBack) {
        // Always shows the progress dialog. The tag argument becomes the OkGo tag of the forwarded
        // request.
        postTranRequest(tag,activity,url,method,true,jsonObject,callBack);
    }
    /**
     * 通过转发接口发起请求（可取消进度条显示）
     * @param postMode
     * @param activity
     * @param url
     * @param method
     * @param shouldProgressBar 是否显示进度条
     * @param bodyData
     * @param callBack
     */
    public void postTran(String postMode, Activity activity, String url, String method, boolean shouldProgressBar, JSONObject bodyData, OnRequestCallBack callBack) {
        // postMode is used as the OkGo request tag. shouldProgressBar gates both showing and
        // hiding the dialog.
        postTranRequest(postMode,activity,url,method,shouldProgressBar,bodyData,callBack);
    }
    /**
     * put请求
     * @param activity 请求者
     * @param url 服务器地址
     * @param postMode 请求的标志
     * @param jsonObject 请求参数的json对象
     * @param callBack 请求返回回调
     */
    public void put(Activity activity,String url, String postMode, JSONObject jsonObject, final OnRequestCallBack callBack) {
        // PUT with a JSON body. It always shows the loading dialog and routes the reply through
        // success().
        putRequest(activity,url,postMode,jsonObject,callBack);
    }

    /**
     * 图片上传
     * @param tag
     * @param fileMap
     * @param callBack
     */
    public void uploadImage(final Activity activity, final String tag, final List<String> fileMap, final OnRequestCallBack callBack) {
        // Shows the dialog here, before compression. The matching hide happens in
        // uploadImageTemp's callbacks, so both branches below must end in uploadImageTemp or the
        // dialog stays up.
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        // Each input path is compressed into the app pictures directory. The result, success flag
        // plus output paths, arrives through the callback.
        ImageCompressor.compressFiles(CommonUtils.toStringArray(fileMap), ImageUtils.getPicturesDir().getAbsolutePath(), 300, new f_2() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                // On success, the compressor's output paths are uploaded rather than the
                // originals.
                if (isSuccess) {
                    uploadImageTemp(activity, tag, Arrays.asList(outfiles),callBack);
                } else {
                    //压缩失败时，逐张解码后重新保存
                    List<String> listFile = new ArrayList<>();
                    // Fallback when compression fails: each original is decoded and saved under a
                    // newly generated file name in the pictures directory, and those saved paths
                    // are uploaded. A null or empty fileMap leaves listFile empty, and the upload
                    // still runs with no files.
                    if(fileMap != null && fileMap.size() >0){
                        for(String url : fileMap){
                            listFile.add(ImageUtils.saveBitmapToPath(ImageUtils.getPicturesDir().getAbsolutePath() + File.separator + ImageUtils.createImageFileName(), BitmapFactory.decodeFile(url),300l,true));
                        }
                    }
                    uploadImageTemp(activity, tag, listFile,callBack);
                }
            }
        });
    }
    /**
     * 图片上传
     * @param tag
     * @param fileMap
     * @param callBack
     */
    public void uploadImageBack(final String tag,final String url, final List<String> fileMap, final OnRequestCallBack callBack) {
        // Background variant: no network check and no dialog. It uploads to the given url with the
        // same compress-then-fallback steps as uploadImage.
        ImageCompressor.compressFiles(CommonUtils.toStringArray(fileMap), ImageUtils.getPicturesDir().getAbsolutePath(), 300, new f_2() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                if (isSuccess) {
                    uploadImageBackTemp(tag,url, Arrays.asList(outfiles),callBack);
                } else {
                    //压缩失败时，逐张解码后重新保存
                    List<String> listFile = new ArrayList<>();
                    if(fileMap != null && fileMap.size() >0){
                        for(String urlFile : fileMap){
                            listFile.add(ImageUtils.saveBitmapToPath(ImageUtils.getPicturesDir().getAbsolutePath() + File.separator + ImageUtils.createImageFileName(), BitmapFactory.decodeFile(urlFile),300l,true));
                        }
                    }
                    uploadImageBackTemp(tag,url,listFile,callBack);
                }
            }
        });
    }
    /**
     * 图片上传到默认的文件保存地址
     * @param tag
     * @param fileMap
     * @param callBack
     */
    public void uploadImageBack(final String tag, final List<String> fileMap, final OnRequestCallBack callBack) {
        // Same as the url overload, but it always targets Url.getFileDFSSave() in both the success
        // and fallback branches.
        ImageCompressor.compressFiles(CommonUtils.toStringArray(fileMap), ImageUtils.getPicturesDir().getAbsolutePath(), 300, new f_2() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                if (isSuccess) {
                    uploadImageBackTemp(tag,Url.getInstance().getFileDFSSave(), Arrays.asList(outfiles),callBack);
                } else {
                    //压缩失败时，逐张解码后重新保存
                    List<String> listFile = new ArrayList<>();
                    if(fileMap != null && fileMap.size() >0){
                        for(String urlFile : fileMap){
                            listFile.add(ImageUtils.saveBitmapToPath(ImageUtils.getPicturesDir().getAbsolutePath() + File.separator + ImageUtils.createImageFileName(), BitmapFactory.decodeFile(urlFile),300l,true));
                        }
                    }
                    uploadImageBackTemp(tag,Url.getInstance().getFileDFSSave(),listFile,callBack);
                }
            }
        });
    }

    /**
     * Multipart POST in which each path is wrapped in a File and sent under the form field
     * "files". Unlike uploadImageTemp, source is the literal "android", no userCode header is
     * sent, and the request is not tagged. The target url comes from the caller.
     */
    public void uploadImageBackTemp(String tag,String url, List<String> fileMap, final OnRequestCallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        List<File> images = new ArrayList<>();
        if (fileMap != null&&fileMap.size()>0) {
            for (int i=0;i<fileMap.size();i++) {
                images.add(new File(fileMap.get(i)));
            }
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", "android");
        PostRequest postRequest = OkGo.post(url).headers(headers);
        postRequest.isMultipart(true).addFileParams("files", images)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // There is no dialog to hide here, since the callers of this upload path
                        // never show one.
                        callBack.onError("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply goes through success(), so login-out codes are handled here
                        // too.
                        success(response.body(), callBack);
                    }
                });
    }

    /**
     * Second half of uploadImage. It always posts to Url.getFileDFSSave(), and both callbacks hide
     * the dialog that uploadImage showed.
     */
    public void uploadImageTemp(final Activity activity, String tag,List<String> fileMap, final OnRequestCallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        List<File> images = new ArrayList<>();
        if (fileMap != null&&fileMap.size()>0) {
            for (int i=0;i<fileMap.size();i++) {
                images.add(new File(fileMap.get(i)));
            }
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);
        // Besides token, the headers carry signal, Datas.source and userCode, matching the JSON
        // request methods rather than uploadImageBackTemp.
        PostRequest postRequest = OkGo.post(Url.getInstance().getFileDFSSave()).headers(headers);
            postRequest.isMultipart(true).addFileParams("files", images)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideDialog();
                            }
                            // callBack is null-checked in the error path. success() likewise
                            // checks it before the normal onSuccess and onError calls.
                            if (callBack != null) {
                                callBack.onError("网络请求失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideDialog();
                            }
                            success(response.body(), callBack);
                        }
                    });
    }
    /**
     * 文件上传
     * @param tag
     * @param params
     * @param callBack
     */
    public void upload(Activity activity, String url,String tag, HttpParams params,Map<String, List<File>> fileMap, final OnRequestCallBack callBack) {
        // Multipart form upload of params plus files. It always shows the loading dialog.
        uploadPost(activity,url,tag,params,fileMap,callBack);
    }

    public void post(Activity activity,String url, String tag, JSONObject jsonObject,boolean shouldShowLoading, final OnRequestCallBack callBack) {
        // JSON POST whose loading dialog is controlled by shouldShowLoading.
        postRequest(activity,url,tag,jsonObject,shouldShowLoading,callBack);
    }

    /**
     * Downloads the url with a GET through FileDyCallback, built with the given context. It has no
     * network check and no dialog. onSuccess receives the absolute path of the downloaded file.
     */
    public void postTaskBack(final Context context, final String tag, final String url, final OnRequestCallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);
        GetRequest postRequest = OkGo.get(url).tag(tag);
        postRequest.headers(headers).execute(new FileDyCallback(context) {
            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // Download errors use the request tag followed by a fixed failed-download suffix,
                // so callers can tell which download failed.
                callBack.onError(tag + ":下载失败!");
            }

            @Override
            public void onSuccess(Response<File> response) {
                // A successful response with no file body is still reported as a failed download.
                if(response.body() != null){
                    Log.e("postTaskDownImageBack",response.body().getAbsolutePath());
                    callBack.onSuccess(response.body().getAbsolutePath());
                }else{
                    callBack.onError(tag + ":下载失败!");
                }
            }
        });
    }

    /**
     * GET download through OkGo's default FileCallback. It sends token, signal and the literal
     * source "android", but no userCode.
     */
    public void postTaskDownImageBack(final String tag ,final String url, final OnRequestCallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", "android");
        GetRequest postRequest = OkGo.get(url).tag(tag);
        postRequest.headers(headers).execute(new FileCallback() {
            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callBack.onError(tag + ":下载失败!");
            }

            @Override
            public void onSuccess(Response<File> response) {
                if(response.body() != null){
                    Log.e("postTaskDownImageBack",response.body().getAbsolutePath());
                    // The downloaded file is copied into the pictures directory, and onSuccess
                    // receives whatever copyToPicturesDir returns, not the original download path.
                    callBack.onSuccess(ImageUtils.copyToPicturesDir(response.body()));
                }else{
                    callBack.onError(tag + ":下载失败!");
                }
            }
        });
    }




    /**
     * onSuccess gets either the raw response body, which the caller parses itself, or a file path
     * for the downloads. onError gets a display-ready message: the network-unavailable text, the
     * generic retry text, the server's Basebean msg, or a tag-based download failure.
     */
    public interface OnRequestCallBack {
        abstract void onSuccess(String result);
        abstract void onError(String error);
    }

    /**
     * JSON POST used by the five-argument post(). A non-null jsonObject is modified in place:
     * signal is always overwritten with Datas.DeviceId. userCode is added only when absent, so a
     * caller-supplied value wins; for example {"userCode":"A"} is sent as
     * {"userCode":"A","signal":<device id>}.
     */
    private void postRequest(final Activity activity,final String url,final String tag, JSONObject jsonObject, final OnRequestCallBack callBack) {
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        JSONObject httpJsonObject = jsonObject;
        if (jsonObject == null) {
            httpJsonObject = new JSONObject();
        }

        // A JSONException is only printed, and the request is still sent with whatever the body
        // holds at that point.
        try {
            httpJsonObject.put("signal", Datas.DeviceId);
            if (!httpJsonObject.has("userCode")) {
                httpJsonObject.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = OkGo.post(url).tag(tag);
        // upJson sends the object as the raw JSON request body rather than as form fields.
        postRequest.headers(headers).upJson(httpJsonObject).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                // Any transport or HTTP failure reaches the caller only as the fixed retry
                // message.
                callBack.onError("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                success(response.body(), callBack);
            }
        });
    }

    /**
     * Same as the five-argument postRequest, except shouldShowLoading gates both the show and the
     * hide, so the dialog is hidden only when this request showed it.
     */
    private void postRequest(final Activity activity,final String url,final String tag, JSONObject jsonObject,final boolean shouldShowLoading, final OnRequestCallBack callBack) {
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(shouldShowLoading && activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        JSONObject httpJsonObject = jsonObject;
        if (jsonObject == null) {
            httpJsonObject = new JSONObject();
        }

        try {
            httpJsonObject.put("signal", Datas.DeviceId);
            if (!httpJsonObject.has("userCode")) {
                httpJsonObject.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = OkGo.post(url).tag(tag);
        postRequest.headers(headers).upJson(httpJsonObject).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (shouldShowLoading && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                callBack.onError("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (shouldShowLoading && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                success(response.body(), callBack);
            }
        });
    }

    /**
     * Same body and header handling as postRequest, but the dialog is never touched. This suits
     * requests issued while another dialog is already up, or from screens without one.
     */
    private void postRequestNoDialog(final Activity activity,final String url,final String tag, JSONObject jsonObject,final OnRequestCallBack callBack) {
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        JSONObject httpJsonObject = jsonObject;
        if (jsonObject == null) {
            httpJsonObject = new JSONObject();
        }

        try {
            httpJsonObject.put("signal", Datas.DeviceId);
            if (!httpJsonObject.has("userCode")) {
                httpJsonObject.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = OkGo.post(url).tag(tag);
        postRequest.headers(headers).upJson(httpJsonObject).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                success(response.body(), callBack);
            }
        });
    }
    /**
     * 如果参数不被baseBean解析，就调用该方法
     */
    private void postRequestNoBean(final Activity activity,final String url,final String postMode, JSONObject jsonObject,final boolean flag, final OnRequestCallBack callBack) {
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(flag && activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);
        JSONObject httpJsonObject = jsonObject;
        if (jsonObject == null) {
            httpJsonObject = new JSONObject();
        }

        try {
            httpJsonObject.put("signal", Datas.DeviceId);
            if (!httpJsonObject.has("userCode")) {
                httpJsonObject.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = OkGo.post(url).tag(postMode);
        postRequest.headers(headers).upJson(httpJsonObject).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(flag && activity instanceof BaseActivity){
                    ((BaseActivity) activity).hideDialog();
                }
                callBack.onError("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if(flag && activity instanceof BaseActivity){
                    ((BaseActivity) activity).hideDialog();
                }
                // The unparsed body is passed on, leaving all envelope handling to the caller.
                callBack.onSuccess(response.body());
            }
        });
    }
    /**
     * Every call goes to the fixed Url.EVERTHINGTRANSFER endpoint. The real target url and HTTP
     * method travel inside the JSON body as httpUrl and httpMethod, overwriting any existing keys
     * of those names. Unlike the other JSON methods, signal and userCode go only in the headers,
     * not the body.
     */
    private void postTranRequest(String postMode,final Activity activity,final String url,String method, final boolean shouldProgressBar,JSONObject jsonObject, final OnRequestCallBack callBack) {
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(shouldProgressBar && activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        JSONObject httpJsonObject = jsonObject;
        if (jsonObject == null) {
            httpJsonObject = new JSONObject();
        }
        try {
            httpJsonObject.put("httpUrl", url);
            httpJsonObject.put("httpMethod", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
            // postMode is the OkGo tag, so forwarded requests can be cancelled by that value.
            PostRequest request = OkGo.post(Url.EVERTHINGTRANSFER).tag(postMode);
            request.headers(headers).upJson(httpJsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (shouldProgressBar && activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideDialog();
                            }
                            callBack.onError("网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (shouldProgressBar && activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideDialog();
                            }
                            success(response.body(), callBack);
                        }
                    });
    }

    /**
     * Same flow as postRequest, including the in-place changes to the caller's JSONObject, but
     * sent as an HTTP PUT.
     */
    private void putRequest(final Activity activity,final String url,final String tag, JSONObject jsonObject,final OnRequestCallBack callBack) {
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        JSONObject httpJsonObject = jsonObject;
        if (jsonObject == null) {
            httpJsonObject = new JSONObject();
        }

        try {
            httpJsonObject.put("signal", Datas.DeviceId);
            if (!httpJsonObject.has("userCode")) {
                httpJsonObject.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PutRequest postRequest = OkGo.put(url).tag(tag);
        postRequest.headers(headers).upJson(httpJsonObject).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                callBack.onError("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                success(response.body(), callBack);
            }
        });
    }
    /**
     * Interprets a reply as a Basebean envelope. Three errcode values are treated as login-out
     * signals in both the success and failure branches; these notify subscribers through EventBus
     * and never call the callback. Every other reply ends in either onSuccess with the untouched
     * body or onError with the server message.
     */
    private void success(String result, OnRequestCallBack callBack){
        try {
            // Any exception from decoding or from the steps below is caught at the end and turned
            // into a generic onError.
            Basebean baseBean = GsonProvider.fromJson(result, Basebean.class);
            if (baseBean.isResult()) {
                String errorCode = "";
                // errcode is reduced to an integer string so it can be compared with the codes
                // below. For example, a numeric 3105 that arrives as 3105.0 becomes "3105.0", is
                // parsed to 3105.0, and intValue gives "3105". A null or blank errcode leaves
                // errorCode empty.
                if (baseBean.getErrcode() != null && !CommonUtils.isBlank(baseBean.getErrcode().toString())) {
                    errorCode+= "" + new Double(Double.parseDouble(String.valueOf(baseBean.getErrcode()))).intValue();
                }
                // Codes 3105, 3106 and 3107 post LoginOutBean with types 0, 1 and 2 and the server
                // message. In these cases the callback gets neither onSuccess nor onError, so the
                // event subscriber must handle the screen.
                if (baseBean.getErrcode() != null && "3105".equals(errorCode)) {
                    LoginOutBean loginOutBean = new LoginOutBean(0, baseBean.getMsg());
                    EventBus.getDefault().post(loginOutBean);
                } else if (baseBean.getErrcode() != null && "3106".equals(errorCode)) {
                    LoginOutBean loginOutBean = new LoginOutBean(1, baseBean.getMsg());
                    EventBus.getDefault().post(loginOutBean);

                } else if (baseBean.getErrcode() != null && "3107".equals(errorCode)) {
                    LoginOutBean loginOutBean = new LoginOutBean(2, baseBean.getMsg());
                    EventBus.getDefault().post(loginOutBean);

                } else {
                    // For any other errcode, including none, a true result passes the full
                    // original body to onSuccess. The caller parses it again for its own fields.
                    if (callBack != null) {
                        callBack.onSuccess(result);
                    }
                }
            } else {
                // When result is false, the same login-out codes are checked first. Any other code
                // sends the server's msg to onError.
                String errorCode = "";
                if (baseBean.getErrcode() != null && !CommonUtils.isBlank(baseBean.getErrcode().toString())) {
                    errorCode+= "" + new Double(Double.parseDouble(String.valueOf(baseBean.getErrcode()))).intValue();
                }
                if (baseBean.getErrcode() != null && "3105".equals(errorCode)) {
                    LoginOutBean loginOutBean = new LoginOutBean(0, baseBean.getMsg());
                    EventBus.getDefault().post(loginOutBean);
                } else if (baseBean.getErrcode() != null && "3106".equals(errorCode)) {
                    LoginOutBean loginOutBean = new LoginOutBean(1, baseBean.getMsg());
                    EventBus.getDefault().post(loginOutBean);

                } else if (baseBean.getErrcode() != null && "3107".equals(errorCode)) {
                    LoginOutBean loginOutBean = new LoginOutBean(2, baseBean.getMsg());
                    EventBus.getDefault().post(loginOutBean);

                } else {
                    if (callBack != null) {
                        callBack.onError(baseBean.getMsg());
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are printed and, once initOkGo has stored the Application, reported
            // to MobclickAgent. The caller then gets the generic retry message.
            e.printStackTrace();
            if (mApplication != null) {
                MobclickAgent.reportError(mApplication, e);
            }
            callBack.onError("网络请求失败，请稍后重试");
        }
    }
    /**
     * 文件与参数提交
     * @param url
     * @param tag
     * @param params
     * @param callBack
     */
    private void uploadPost(final Activity activity,String url,String tag, final HttpParams params,Map<String, List<File>> fileMap, final OnRequestCallBack callBack) {
        // Both params and fileMap are dereferenced without null checks, so callers must pass
        // non-null values. Each fileMap entry is added to the caller's own HttpParams object
        // before sending.
        if (!NetworkChecker.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).showDialog();
        }
        HttpHeaders headers = new HttpHeaders();
        if (!CommonUtils.isBlank(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);
        // Each map key becomes a form field name carrying its list of files. OkGo then sends the
        // request as multipart, alongside the ordinary params.
        for (String key : fileMap.keySet()) {
            params.putFileParams(key, fileMap.get(key));
        }
        PostRequest postRequest = OkGo.post(url).tag(tag);
        postRequest
                .headers(headers).params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                callBack.onError("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideDialog();
                }
                // As with the JSON requests, the dialog is hidden first and then the reply goes
                // through success() for envelope and login-out handling.
                success(response.body(), callBack);
            }
        });
    }

}
