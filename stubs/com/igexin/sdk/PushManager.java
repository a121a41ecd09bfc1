// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): no push host is to be had, so the
// requests the app makes of it (alias binding, push on/off) are accepted and logged. It keeps the
// services the app names when it starts the SDK, and whoever plays the push host hands it a
// pass-through message (deliver), which it starts the registered GTIntentService with.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static PushManager instance;
    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;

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

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        pushService = userServiceClass;
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        intentService = userIntentService;
    }

    /** The push host's side: a message for this client; false when the SDK was not started with a service for it. */
    public boolean deliver(Context context, byte[] payload) {
        if (pushService == null || intentService == null) {
            Log.d(TAG, "deliver: push not initialised, message dropped");
            return false;
        }
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.PAYLOAD, payload));
        return true;
    }
}
