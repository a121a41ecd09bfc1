// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): no push host is to be had, so the
// requests the app makes of it (alias binding, push on/off) are accepted and logged, nothing more.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public boolean bindAlias(Context context, String alias) {
        Log.d(TAG, "bindAlias " + alias);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        Log.d(TAG, "unBindAlias " + alias);
        return true;
    }

    public void turnOnPush(Context context) {
        Log.d(TAG, "turnOnPush");
    }

    public void turnOffPush(Context context) {
        Log.d(TAG, "turnOffPush");
    }
}
