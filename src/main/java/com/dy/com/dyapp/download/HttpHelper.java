/*
 * Wraps the OkGo HTTP library in one shared helper that sends the app's JSON, form, multipart and
 * download requests and turns replies into string callbacks. Each asynchronous request checks
 * connectivity through ApiClient, may show a BaseActivity loading dialog, and builds headers from
 * the static session fields in Datas (token, device id, user code, source). Most variants also
 * stamp signal and userCode into the body or params. Most replies go through handleResponse, which
 * parses a BaseBean and, on three error codes, clears the stored login and posts a LoginOutBean on
 * EventBus instead of answering the callback. initHttpClient must run once at startup, before any
 * request, so that OkGo and Glide share the same TLS, logging and timeout setup.
 */
package com.dy.com.dyapp.download;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.dy.com.dyapp.MyApplication;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.lib_net.LoginOutBean;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.lib_net.NetManage;
import com.dy.lib_net.SSLSocketClient;
import com.dy.lib_net.SysInterceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.dy.com.dyapp.download.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import image.util.ImageUtils;

/**
 * Keeps no per-request state of its own: every request reads its session data from Datas at the
 * moment it is built, so a token change applies to the next call without rebuilding anything.
 */
public class HttpHelper {
    /**
     * Lazily created by getInstance and never replaced afterwards.
     */
    private static HttpHelper httpHelper;

    private HttpHelper() {

    }

    /**
     * Creates the helper on the first call and returns that same object on every later call.
     */
    static public HttpHelper getInstance() {
        if (httpHelper == null) {
            httpHelper = new HttpHelper();
        }
        return httpHelper;
    }

    /**
     * GET request whose success body goes through handleResponse; isLogin is passed along but no
     * line in this method reads it.
     */
    private void doGet(final Activity activity, final String url, String tag, HttpParams httpParams, boolean isLogin, final ResultCallback callBack) {
        // When the device is offline, onError is called right away on the caller's thread and no
        // dialog is shown, so there is nothing to hide on this path.
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog();
        }

        HttpHeaders headers = new HttpHeaders();
        // The token header is added only when a token is set, so requests made after a logout
        // (which nulls Datas.TOKEN) go out without it.
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);
        // A caller may pass null params; otherwise the caller's own HttpParams object is changed
        // by the two puts below.
        if (null == httpParams) {
            httpParams = new HttpParams();
        }
        // signal and userCode travel twice, as headers above and as request params here.
        httpParams.put("signal", Datas.DeviceId);
        httpParams.put("userCode", Datas.USER_CODE);

        // Final copies let the anonymous callback read the params and headers in its error report,
        // since httpParams was reassigned above.
        final HttpParams finalHttpParams = httpParams;
        final HttpHeaders finalHttpHeaders = headers;
        OkGo.<String>get(url)

                .tag(tag)
                .headers(headers)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        // The dialog is hidden before parsing, so it closes even when
                        // handleResponse ends in a logout event and never calls the callback.
                        handleResponse(response.body(), callBack);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        // Builds a report with the URL, params, headers, error body and exception,
                        // and sends it through ApiClient.sendFeedback before the caller gets a
                        // fixed error message.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                            jsonObject.put("params", finalHttpParams.toString());
                            jsonObject.put("headerInfo", finalHttpHeaders.toString());
                            jsonObject.put("errorbody", response.body());
                            jsonObject.put("errorMsg", response.getException());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.getInstance().sendFeedback(GsonUtils.getGson().toJson(jsonObject));
                        callBack.onError("网络请求失败，请稍后重试");
                    }
                });
    }


    /**
     * POST with a JSON body; same flow as doGet, but a failed request only hides the dialog and
     * sends no feedback report.
     */
    private void doPostJson(final Activity activity, final String url, String tag, JSONObject json, final ResultCallback callBack) {
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog();
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);

        if (null == json) {
            json = new JSONObject();
        }

        try {
            // signal is always overwritten, while userCode is written only when the caller left it
            // out; for example a body {"userCode":"A1"} keeps A1 while the header still carries
            // Datas.USER_CODE.
            json.put("signal", Datas.DeviceId);
            if (!json.has("userCode")) {
                json.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .upJson(json)
                .execute(new StringCallback() {
                    // The caller gets only a fixed message here; the HTTP error details are
                    // dropped.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        callBack.onError("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        handleResponse(response.body(), callBack);
                    }
                });
    }

    /**
     * Like doPostJson, but isNeedDialog decides whether the dialog is used, and failures send a
     * feedback report.
     */
    private void doPostJsonWithDialog(final Activity activity, final String url, String tag, JSONObject json,
                                      final boolean isNeedDialog, final ResultCallback callBack) {
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        // The same isNeedDialog test guards both show and hide, which keeps them paired; a dialog
        // shown here is always hidden in one of the two callbacks.
        if (isNeedDialog && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog();
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);

        // A final reference is needed because the error callback reads the body for its report; it
        // still points to the caller's object when one was given.
        final JSONObject finalJson;
        if (null == json) {
            finalJson = new JSONObject();
        } else {
            finalJson = json;
        }

        try {
            finalJson.put("signal", Datas.DeviceId);
            if (!finalJson.has("userCode")) {
                finalJson.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .upJson(finalJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isNeedDialog && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideDialog();
                        }
                        handleResponse(response.body(), callBack);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (isNeedDialog && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideDialog();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                            jsonObject.put("params", finalJson.toString());
                            // headers is never reassigned, so the callback can read it directly
                            // without a copy.
                            jsonObject.put("headerInfo", headers.toString());
                            jsonObject.put("errorbody", response.body());
                            jsonObject.put("errorMsg", response.getException());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.getInstance().sendFeedback(GsonUtils.getGson().toJson(jsonObject));
                        callBack.onError("网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * JSON POST whose success path skips handleResponse: the raw body goes to onSuccess unchecked,
     * so a reply with result false or a logout code reaches the caller as a success.
     */
    private void doPostJsonEmptyCheck(final Activity activity, final String url, String tag, JSONObject json, final boolean isNeedDialog, final ResultCallback callBack) {
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        if (isNeedDialog) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showDialog();
            }
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);

        final JSONObject finalJson;
        if (json == null) {
            finalJson = new JSONObject();
        } else {
            finalJson = json;
        }

        try {
            finalJson.put("signal", Datas.DeviceId);
            if (!finalJson.has("userCode")) {
                finalJson.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .upJson(finalJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isNeedDialog) {
                            if (activity instanceof BaseActivity)
                                ((BaseActivity) activity).hideDialog();
                        }

                        // No parsing here, so the caller must read the result flag and error code
                        // itself.
                        callBack.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (isNeedDialog) {
                            if (activity instanceof BaseActivity)
                                ((BaseActivity) activity).hideDialog();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                            jsonObject.put("params", finalJson.toString());
                            jsonObject.put("headerInfo", headers.toString());
                            jsonObject.put("errorbody", response.body());
                            jsonObject.put("errorMsg", response.getException());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.getInstance().sendFeedback(GsonUtils.getGson().toJson(jsonObject));
                        callBack.onError("网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * POST with no dialog; isTran chooses between sending through the fixed transfer endpoint and
     * calling url directly, and the tag passed in as uuid labels the request.
     */
    private void postTransfer(final Activity activity, String method, final String url, String uuid, JSONObject json, final ResultCallback callBack, boolean isTran) {
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);

        if (null == json) {
            json = new JSONObject();
        }

        try {
            // For the transfer path, the real target and its HTTP method travel inside the body;
            // the gateway URL is fixed below.
            if (isTran) {
                json.put("httpUrl", url);
                json.put("httpMethod", method);
            }
            json.put("signal", Datas.DeviceId);
            if (!json.has("userCode")) {
                json.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // When isTran is false, method is not used at all and the body holds only the caller's
        // fields plus signal and userCode.
        if (isTran) {
            OkGo.<String>post("https://api.saas.example" + "/com-example-mtsp-mopbackendservice/mopbackendservice/everything/transfer/api")
                    .tag(uuid)
                    .headers(headers)
                    .upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            handleResponse(response.body(), callBack);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            callBack.onError("网络请求失败，请稍后重试");
                        }
                    });
        } else {
            // Direct call to the caller's URL, with the same headers and body handling as the
            // transfer path.
            OkGo.<String>post(url)
                    .tag(uuid)
                    .headers(headers)
                    .upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            callBack.onError("网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            handleResponse(response.body(), callBack);
                        }
                    });
        }
    }

    /**
     * Always goes through the transfer endpoint; unlike postTransfer it adds only httpUrl and
     * httpMethod to the body, not signal or userCode.
     */
    private void postTransferTagged(String tag, final Activity activity, String httpUrl, String httpMethod, JSONObject json, final ResultCallback callBack) {
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        // Requests tagged ApplicationFragment run without a loading dialog; any other tag shows
        // one when the activity is a BaseActivity.
        if (!"ApplicationFragment".equals(tag)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showDialog();
            }
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);

        if (json == null) {
            json = new JSONObject();
        }

        // A JSONException here is only printed, and the request is still sent, possibly without
        // the target fields.
        try {
            json.put("httpUrl", httpUrl);
            json.put("httpMethod", httpMethod);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        OkGo.<String>post("https://api.saas.example" + "/com-example-mtsp-mopbackendservice/mopbackendservice/everything/transfer/api")
                .tag(tag)
                .headers(headers)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The tag test is repeated in both callbacks so that hide runs exactly
                        // when show ran.
                        if (!"ApplicationFragment".equals(tag) && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideDialog();
                        }
                        callBack.onError("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!"ApplicationFragment".equals(tag) && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideDialog();
                        }
                        handleResponse(response.body(), callBack);
                    }
                });
    }


    /**
     * Sends the target URL and method to the transUrl endpoint (not the transfer one), always with
     * a dialog and with signal and userCode added as in the plain JSON posts.
     */
    private void postTransUrl(String tag, final Activity activity, String httpUrl, String httpMethod, JSONObject json, final ResultCallback callBack) {
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callBack.onError("网络不给力");
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog();
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);

        if (null == json) {
            json = new JSONObject();
        }

        // The two try blocks fail independently: a failure while adding the target fields does not
        // stop signal and userCode from being added.
        try {
            json.put("httpUrl", httpUrl);
            json.put("httpMethod", httpMethod);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {
            json.put("signal", Datas.DeviceId);
            if (!json.has("userCode")) {
                json.put("userCode", Datas.USER_CODE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Errors here only hide the dialog and return a fixed message; no feedback report is sent.
        OkGo.<String>post("https://api.saas.example" + "/com-example-mtsp-mopbackendservice/mopbackendservice/everything/transUrl/api")
                .tag(tag)
                .headers(headers)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        callBack.onError("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        handleResponse(response.body(), callBack);
                    }
                });
    }


    /**
     * Parses a reply as BaseBean and sends it to onSuccess (raw text) or onError (server message).
     * For the errcodes 3105, 3106 and 3107 it instead clears the session and posts a LoginOutBean,
     * and in that case neither callback method is called.
     */
    private void handleResponse(String result, ResultCallback callback) {
        try {

            // If parsing fails, or gives a null bean so that isResult throws, control jumps to the
            // catch block below.
            BaseBean baseBean = GsonUtils.fromJson2(result, BaseBean.class);
            String errCode = "";
            if (baseBean.isResult()) {

                if (baseBean.getErrcode() != null && !AppUtils.isEmpty(baseBean.getErrcode().toString())) {
                    // errCode is normalised by going through a double, so a code that arrives as
                    // 3105.0 or "3105" both become "3105"; a code that is not a number throws
                    // NumberFormatException and ends in the catch block.
                    errCode = new Double(Double.parseDouble(baseBean.getErrcode() + "")).intValue() + "";
                }

                // Each of the three codes empties the saved login preference and nulls the session
                // fields in Datas, so later requests are built without a token; they differ only
                // in the first LoginOutBean argument, 0, 1 or 2.
                if (baseBean.getErrcode() != null && "3105".equals(errCode)) {
                    PreferenceUtils.putValue(MyApplication.getContext(), Datas.LOGGN_KEY, "");
                    Datas.dataBean = null;
                    Datas.TOKEN = null;
                    Datas.USERTYPE = null;
                    Datas.NAME = null;
                    Datas.URLICON = null;
                    EventBus.getDefault().post(new LoginOutBean(0, baseBean.getMsg()));
                } else if (baseBean.getErrcode() != null && "3106".equals(errCode)) {
                    PreferenceUtils.putValue(MyApplication.getContext(), Datas.LOGGN_KEY, "");
                    Datas.dataBean = null;
                    Datas.TOKEN = null;
                    Datas.USERTYPE = null;
                    Datas.NAME = null;
                    Datas.URLICON = null;
                    EventBus.getDefault().post(new LoginOutBean(1, baseBean.getMsg()));
                } else if (baseBean.getErrcode() != null && "3107".equals(errCode)) {
                    PreferenceUtils.putValue(MyApplication.getContext(), Datas.LOGGN_KEY, "");
                    Datas.dataBean = null;
                    Datas.TOKEN = null;
                    Datas.USERTYPE = null;
                    Datas.NAME = null;
                    Datas.URLICON = null;
                    EventBus.getDefault().post(new LoginOutBean(2, baseBean.getMsg()));
                } else {
                    // The caller's onSuccess runs inside the try block, so an exception thrown
                    // from it is caught below and also triggers onError with the generic message.
                    callback.onSuccess(result);
                }
            } else {
                // A reply with result false gets the same code check; for these codes the logout
                // handling wins over the result flag.
                if (baseBean.getErrcode() != null && !AppUtils.isEmpty(baseBean.getErrcode().toString())) {
                    errCode = new Double(Double.parseDouble(baseBean.getErrcode() + "")).intValue() + "";
                }
                if (baseBean.getErrcode() != null && "3105".equals(errCode)) {
                    PreferenceUtils.putValue(MyApplication.getContext(), Datas.LOGGN_KEY, "");
                    Datas.dataBean = null;
                    Datas.TOKEN = null;
                    Datas.USERTYPE = null;
                    Datas.NAME = null;
                    Datas.URLICON = null;
                    EventBus.getDefault().post(new LoginOutBean(0, baseBean.getMsg()));
                } else if (baseBean.getErrcode() != null && "3106".equals(errCode)) {
                    PreferenceUtils.putValue(MyApplication.getContext(), Datas.LOGGN_KEY, "");
                    Datas.dataBean = null;
                    Datas.TOKEN = null;
                    Datas.USERTYPE = null;
                    Datas.NAME = null;
                    Datas.URLICON = null;
                    EventBus.getDefault().post(new LoginOutBean(1, baseBean.getMsg()));
                } else if (baseBean.getErrcode() != null && "3107".equals(errCode)) {
                    PreferenceUtils.putValue(MyApplication.getContext(), Datas.LOGGN_KEY, "");
                    Datas.dataBean = null;
                    Datas.TOKEN = null;
                    Datas.USERTYPE = null;
                    Datas.NAME = null;
                    Datas.URLICON = null;
                    EventBus.getDefault().post(new LoginOutBean(2, baseBean.getMsg()));
                } else {
                    // The server's own msg is passed through as the error text; it may be null if
                    // the reply had none.
                    callback.onError(baseBean.getMsg());
                }
            }
        } catch (Exception e) {
            // Sends the exception and the raw reply text as feedback, then gives the caller the
            // generic failure message.
            e.printStackTrace();
            ApiClient.getInstance().sendFeedback(e.toString() + " | " + e.getMessage() + " | " + result);
            callback.onError("网络请求失败，请稍后重试");
        }
    }

    /**
     * 多文件上传
     */
    private void postMultipart(final Activity activity, String url, String uuid, HttpParams map, Map<String, List<File>> listHashMap, final ResultCallback callback) {
        // Multipart upload: map must be non-null because file parts are added into it, and
        // listHashMap supplies one list of files per form field name. An empty file map still
        // sends the plain params.
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            callback.onError("网络不给力");
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog();
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);

        // Each key becomes a form field carrying all of its files; the caller's HttpParams object
        // is changed in place.
        Iterator<String> keys = listHashMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            map.putFileParams(key, listHashMap.get(key));
        }

        // Final aliases so the error callback can include the params and headers in its feedback
        // report.
        final HttpParams finalMap = map;
        final HttpHeaders finalHeaders = headers;
        OkGo.<String>post(url)
                .tag(uuid)
                .headers(headers)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        handleResponse(response.body(), callback);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).hideDialog();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                            jsonObject.put("params", finalMap.toString());
                            jsonObject.put("headerInfo", finalHeaders.toString());
                            jsonObject.put("errorbody", response.body());
                            jsonObject.put("errorMsg", response.getException());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.getInstance().sendFeedback(GsonUtils.getGson().toJson(jsonObject));
                        callback.onError("网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * Public GET entry; always passes true for isLogin.
     */
    public void get(Activity activity, String http, String tag, HttpParams httpData, ResultCallback callback) {
        doGet(activity, http, tag, httpData, true, callback);
    }

    /**
     * Builds one OkHttpClient setup and installs it both as Glide's URL loader and as OkGo's
     * client. It must run before any request in this class, and before Glide loads any image over
     * the network.
     */
    public void initHttpClient(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The later sslSocketFactory and hostnameVerifier calls on this same builder replace these
        // two settings, so the built client uses the platform trust manager and the default
        // hostname check.
        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies, including the token header, under the
        // tag OkGo.
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        interceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(interceptor);

        // The extra SysInterceptor is added only when the global server setting equals the
        // transfer host used by this class.
        if ("https://api.saas.example".equals(com.dy.lib_global.Datas.SERVER)) {
            SysInterceptor sysInterceptor = new SysInterceptor("SYSTIME");
            sysInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
            sysInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(sysInterceptor);
        }

        //超时时间设置
        builder.connectTimeout(1000000, TimeUnit.MILLISECONDS);      //全局的连接超时时间
        // These timeouts (connect, read and write) are 1,000,000 ms each, which is 1000 seconds,
        // about 16.7 minutes per phase.
        builder.readTimeout(1000000, TimeUnit.MILLISECONDS);         //全局的读取超时时间
        builder.writeTimeout(1000000, TimeUnit.MILLISECONDS);        //全局的写入超时时间

        // https证书设置*************************************************************************************************************************************************************************************************
        final X509TrustManager trustManager = platformTrustManager();
        // Trust decisions come from the device's default trust store, and the same trust manager
        // is passed to the socket factory and to OkHttp.
        builder.sslSocketFactory(platformSslSocketFactory(trustManager), trustManager);

        // Hostnames are checked with the platform default verifier used by HttpsURLConnection.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        // https证书设置*************************************************************************************************************************************************************************************************

        Glide.get(application).getRegistry()
                .replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(builder.build()));
        // Glide above got its own client from builder.build(), and OkGo gets a second one below
        // from the same settings; OkGo must be initialised with the application before its global
        // settings are applied.
        OkGo.getInstance().init(application);   //必须调用初始化

        try {
            // No automatic retries, no response cache, and a cache time of -1; an exception here
            // is only printed, and OkGo keeps whatever client it had before.
            OkGo.getInstance()
                    .setRetryCount(0)             //全局超时重试次数
                    .setCacheMode(CacheMode.NO_CACHE)//全局统一缓存模式
                    .setCacheTime(-1L)           //全局统一缓存时间
                    .setOkHttpClient(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first X509 trust manager from the default TrustManagerFactory, and turns a
     * missing manager or a security error into IllegalStateException, which stops client setup.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trusted
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a TLS socket factory that trusts only what the given manager accepts; key managers
     * and the random source are null, so no client certificate is offered and the default
     * SecureRandom is used.
     */
    private static SSLSocketFactory platformSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Public entry for a JSON POST with a dialog and handleResponse parsing.
     */
    public void postJson(Activity activity, String http, String tag, JSONObject jsonObject, ResultCallback callback) {
        doPostJson(activity, http, tag, jsonObject, callback);
    }

    /**
     * Public entry for a JSON POST whose dialog is optional and whose failures send feedback.
     */
    public void postJsonOptional(Activity activity, String http, String tag, JSONObject jsonObject, boolean isNeedDialog, ResultCallback callback) {
        doPostJsonWithDialog(activity, http, tag, jsonObject, isNeedDialog, callback);
    }

    /**
     * Public entry for the JSON POST that hands the raw body to onSuccess without handleResponse.
     */
    public void postJsonWithFlag(Activity activity, String http, String tag, JSONObject jsonObject, boolean isNeedDialog, ResultCallback callback) {
        doPostJsonEmptyCheck(activity, http, tag, jsonObject, isNeedDialog, callback);
    }


    /**
     * The public tag argument becomes the request's tag inside postTransfer, where it is called
     * uuid; note that method comes before http here.
     */
    public void postTransferWithMethod(Activity activity, String method, String http, String tag, JSONObject jsonObject, ResultCallback callback, boolean isTran) {
        postTransfer(activity, method, http, tag, jsonObject, callback, isTran);
    }

    /**
     * 下载图片
     */
    public void downloadImage(final String tag, final String url, final ResultCallback callback) {
        // The caller's callback gets the file's absolute path, or an error when the download
        // fails or the body is null.
        HttpHeaders headers = new HttpHeaders();
        // Same session headers as the other calls, but no connectivity check and no dialog, so an
        // offline device shows up only as onError.
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("source", Datas.source);
        headers.put("userCode", Datas.USER_CODE);

        // The file is saved by FileCallback; a failed download yields the tag followed by a fixed
        // failure text, with no feedback report.
        OkGo.<File>get(url)
                .tag(tag)
                .headers(headers)
                .execute(new FileCallback() {
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        callback.onError(tag + ":下载失败!");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // A null file on success is treated as a failure: feedback is sent with
                        // the URL and headers, then onError is called.
                        if (response.body() != null) {
                            Log.e("postTaskDownImageBack", response.body().getAbsolutePath());
                            callback.onSuccess(response.body().getAbsolutePath());
                        } else {

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("url", url);
                                jsonObject.put("headerInfo", headers.toString());
                                jsonObject.put("errorbody", response.body());
                                jsonObject.put("errorMsg", response.getException());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ApiClient.getInstance().sendFeedback(GsonUtils.getGson().toJson(jsonObject));

                            callback.onError(tag + ":下载失败!");
                        }
                    }
                });
    }

    /**
     * 单文件下载
     */
    public void downloadImageBase64(final String tag, final String url, final ResultCallback callback) {
        // Downloads one file like downloadImage, but hands the caller whatever
        // ImageUtils.copyToPicturesDir returns for the downloaded file instead of the file's own
        // path.
        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        // Unlike the other requests, source is the fixed text "android" rather than Datas.source,
        // and no userCode header is sent.
        headers.put("source", "android");

        OkGo.<File>get(url)
                .tag(tag)
                .headers(headers)
                .execute(new FileCallback() {
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        callback.onError(tag + ":下载失败!");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        if (response.body() != null) {
                            Log.e("postTaskDownImageBack", response.body().getAbsolutePath());
                            // Any exception thrown by the copy step is not caught here and escapes
                            // into OkGo's callback handling, so neither callback method runs in
                            // that case.
                            callback.onSuccess(ImageUtils.copyToPicturesDir(response.body()));
                        } else {

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("url", url);
                                jsonObject.put("headerInfo", headers.toString());
                                jsonObject.put("errorbody", response.body());
                                jsonObject.put("errorMsg", response.getException());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ApiClient.getInstance().sendFeedback(GsonUtils.getGson().toJson(jsonObject));

                            callback.onError(tag + ":下载失败!");
                        }
                    }
                });
    }

    /**
     * Public entry for the tagged transfer call, whose dialog is skipped for the
     * ApplicationFragment tag.
     */
    public void postTransferByTag(String tag, Activity activity, String httpUrl, String httpMethod, JSONObject jsonObject, ResultCallback callback) {
        postTransferTagged(tag, activity, httpUrl, httpMethod, jsonObject, callback);
    }

    //===========================================================================================================

    /**
     * 同步访问方式
     * SYNC
     */
    public okhttp3.Response postTransferSync(Activity activity, String httpUrl, String uuid, String httpMethod, JSONObject jsonObject) throws IOException {
        // Blocking transfer call: it returns null when offline and otherwise OkHttp's response, or
        // throws IOException. The caller must check for null and close the response, and must not
        // call this on the main thread.
        if (!ApiClient.getInstance().isNetworkAvailable(activity)) {
            // Null here means only "no network"; an HTTP error still returns a non-null response,
            // whose status code the caller has to read.
            return null;
        }

        HttpHeaders headers = new HttpHeaders();
        if (!AppUtils.isEmpty(Datas.TOKEN)) {
            headers.put("token", Datas.TOKEN);
        }
        headers.put("signal", Datas.DeviceId);
        headers.put("userCode", Datas.USER_CODE);
        headers.put("source", Datas.source);

        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }

        try {
            jsonObject.put("httpUrl", httpUrl);
            jsonObject.put("httpMethod", httpMethod);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Only httpUrl and httpMethod are added to the body; signal and userCode go as headers
        // only.
        okhttp3.Response response = OkGo.post("https://api.saas.example" + "/com-example-mtsp-mopbackendservice/mopbackendservice/everything/transfer/api")
                .tag(uuid)
                .headers(headers)
                .upJson(jsonObject)
                .execute();
        return response;
    }

    /**
     * Public entry for the transUrl endpoint call, always shown with a dialog.
     */
    public void postTransUrlTagged(String tag, Activity activity, String httpUrl, String httpMethod, JSONObject jsonObject, ResultCallback callback) {
        postTransUrl(tag, activity, httpUrl, httpMethod, jsonObject, callback);
    }

    //===========================================================================================================
    public void uploadFiles(Activity activity, String url, String uuid, HttpParams map, Map<String, List<File>> listHashMap, ResultCallback callback) {
        // Public entry for the multipart upload; see postMultipart for the non-null map
        // requirement.
        postMultipart(activity, url, uuid, map, listHashMap, callback);
    }

    /**
     * Delegates to NetManage and passes its result text or error text through unchanged.
     */
    public void uploadImage2(final Activity activity, String pathName, List<String> listHashMap, final ResultCallback callback) {
        NetManage.getInstance().uploadImage(activity, pathName, listHashMap, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Like uploadImage2 but without an activity, using NetManage's uploadImageBack.
     */
    public void uploadImageBack2(String pathName, List<String> listHashMap, final ResultCallback callback) {
        NetManage.getInstance().uploadImageBack(pathName, listHashMap, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Receives the reply text on success and a message on failure; for the session-ending error
     * codes handled in handleResponse, neither method is called.
     */
    public interface ResultCallback {
        void onSuccess(String result);

        void onError(String error);
    }
}
