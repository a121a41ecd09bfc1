/*
 * Static helpers that send log requests through the shared NetManage singleton, each passing an
 * HTTP method name as a plain string to its postTran call. Every helper wraps the caller's
 * OnLogResultCallBack in an anonymous NetManage callback and hands back the same tag it was given.
 * Because of that, one callback object shared by several requests can tell which request finished.
 * The overloads that take showLoading pass that flag on to a seven-argument postTran. The others
 * call the six-argument form. Only GET, POST and PUT have a showLoading overload; DELETE does not.
 */
package com.dy.module_everything.service;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dy.lib_net.NetManage;

import org.json.JSONObject;

/**
 * 日志网络请求，结果连同 tag 回传给回调
 */
public class MyLogService {

    /**
     * 删除
     */
    public static void delete(@NonNull Activity activity, String url, @NonNull final String tag, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        // postTran covers every verb and takes the verb as a string, so a typo here would only
        // surface at request time. The tag goes to NetManage as well as back to the caller.
        NetManage.getInstance().postTran(tag, activity, url, "DELETE", paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                // The error message is relayed unchanged and paired with the tag captured from
                // this call.
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                // The response string is handed on unparsed, so the caller decodes it.
                callBack.onSuccess(tag, data);
            }
        });
    }

    /**
     * GET
     */
    public static void get(@NonNull Activity activity, String url, @NonNull final String tag, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        // Same wiring as delete. Only the verb string differs, and the params object is passed to
        // postTran as is.
        NetManage.getInstance().postTran(tag, activity, url, "GET", paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(tag, data);
            }
        });
    }

    /**
     * POST
     */
    public static void post(@NonNull Activity activity, String url, @NonNull final String tag, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        NetManage.getInstance().postTran(tag, activity, url, "POST", paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(tag, data);
            }
        });
    }

    /**
     * PUT
     */
    public static void put(@NonNull Activity activity, String url, @NonNull final String tag, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        NetManage.getInstance().postTran(tag, activity, url, "PUT", paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(tag, data);
            }
        });
    }

    /**
     * GET
     */
    public static void get(@NonNull Activity activity, String url, @NonNull final String tag, boolean showLoading, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        // Unlike the shorter get, this overload lets the caller set showLoading, which is
        // forwarded to the seven-argument postTran.
        NetManage.getInstance().postTran(tag, activity, url, "GET", showLoading, paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(tag, data);
            }
        });
    }

    /**
     * POST
     */
    public static void post(@NonNull Activity activity, String url, @NonNull final String tag, boolean showLoading, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        // POST counterpart of the showLoading get. The tag and callback relay work exactly as in
        // the other helpers.
        NetManage.getInstance().postTran(tag, activity, url, "POST", showLoading, paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(tag, data);
            }
        });
    }

    /**
     * PUT
     */
    public static void put(@NonNull Activity activity, String url, @NonNull final String tag, boolean showLoading, final JSONObject paramsEntity, @NonNull final OnLogResultCallBack callBack) {
        // PUT counterpart of the showLoading get. Both results reach the callback with the
        // original tag.
        NetManage.getInstance().postTran(tag, activity, url, "PUT", showLoading, paramsEntity, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                callBack.onError(tag, msg);
            }

            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(tag, data);
            }
        });
    }
}
