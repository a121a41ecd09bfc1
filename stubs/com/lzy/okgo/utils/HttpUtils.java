// Stand-in for OkGo 3.x (com.lzy.okgo.utils.HttpUtils): main-thread posting and the file name of a
// download.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class HttpUtils {
    private static Handler mainHandler;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the runnable on the main thread: at once when already there, else posted to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    /**
     * The name the server gives in Content-Disposition (filename=...), else the last segment of the
     * url's path, else a name made from the current time.
     */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String fileName = getHeaderFileName(response);
        if (TextUtils.isEmpty(fileName)) {
            fileName = getUrlFileName(url);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "unknownfile_" + System.currentTimeMillis();
        }
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // keep the name as sent
        }
        return fileName;
    }

    private static String getHeaderFileName(okhttp3.Response response) {
        if (response == null) return null;
        String disposition = response.header("Content-Disposition");
        if (disposition == null) return null;
        for (String part : disposition.split(";")) {
            String p = part.trim();
            String lower = p.toLowerCase();
            if (lower.startsWith("filename*=")) {
                String value = p.substring("filename*=".length());
                int quote = value.indexOf("''");
                value = quote >= 0 ? value.substring(quote + 2) : value;
                return stripQuotes(value);
            }
            if (lower.startsWith("filename=")) {
                return stripQuotes(p.substring("filename=".length()));
            }
        }
        return null;
    }

    private static String stripQuotes(String value) {
        value = value.trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    private static String getUrlFileName(String url) {
        if (url == null) return null;
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return name.isEmpty() || name.contains(":") ? null : name;
    }
}
