package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics (an outside reporting service): errors the app reports are written to the log, page
 * starts and stops are not sent anywhere.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void reportError(Context context, String error) {
        Log.e(TAG, error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "reported", error);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
