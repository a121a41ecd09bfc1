/*
 * Receives callbacks from the igexin push SDK and turns pass-through payloads into local
 * notifications. onReceiveMessageData decodes the payload bytes as a JSON object and copies every
 * top-level key into a string map. When both title and subTitle are present, it builds a
 * notification whose tap target comes from PluginUtils for a non-empty linkType inside
 * contentJson, and otherwise from LancherActivity. After a successful parse it posts a DotEvent on
 * the default EventBus, whether or not a notification was shown. Command results with action 10009
 * go through recordJpushEvent; every other callback only logs or does nothing.
 */
package com.dy.com.dyapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.event.DotEvent;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.PluginUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.com.dyapp.mainapp.activity.login.LancherActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGTIntentService extends GTIntentService {
    String lastMessage;

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.e(TAG, "个推-> " + s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    /**
     * Posts DotEvent(3, "jpush") on the default EventBus and stores 1 under the preference key
     * jpush_3; the only caller is onReceiveCommandResult, for action 10009.
     */
    private void recordJpushEvent(Context context) {
        EventBus.getDefault().post(new DotEvent(3, "jpush"));
        PreferenceUtils.putValue(context, "jpush_3", 1);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + gtNotificationMessage.getClientId());

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + gtNotificationMessage.getContent());
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + gtCmdMessage.toString());

        // Only action 10009 does more than log; 10010, 10011 and 10006 get a second log line, and
        // any other action gets only the log line above.
        int action = gtCmdMessage.getAction();
        if (action == 10009) {
            recordJpushEvent(context);
            Log.d(TAG, "onReceiveCommandResult -> " + 10009);
        } else if ((action == 10010)) {
            Log.d(TAG, "onReceiveCommandResult -> " + 10010);
        } else if ((action == 10011)) {
            Log.d(TAG, "onReceiveCommandResult -> " + 10011);
        } else if (action == 10006) {
            Log.d(TAG, "onReceiveCommandResult -> " + 10006);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        // Decodes with the platform default charset, so the payload text must be in that encoding
        // to parse.
        String s = new String(payload);
        Log.d(TAG, "收到个推透传消息= " + s);
        try {
            // A payload that is not a JSON object throws JSONException, which the catch below
            // logs, so neither a notification nor the DotEvent is produced.
            JSONObject object = new JSONObject(s);
            Iterator<String> iterator = object.keys();
            Map<String, Object> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // optString turns every value into a string, so a nested object such as
                // contentJson is kept as its JSON text and has to be parsed again below.
                map.put(key, object.optString(key));
            }
            // A payload missing either key shows nothing but still reaches the DotEvent post at
            // the end.
            if (map.containsKey("title") && map.containsKey("subTitle")) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // On API 26 and above, the "default" channel given here is replaced below by a
                // channel named after the package.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
                Intent intent = null;
                if (map.containsKey("contentJson")) {
                    // contentJson must itself be valid JSON; if it is not, the JSONException ends
                    // the whole handler before the DotEvent is posted.
                    JSONObject object1 = new JSONObject(map.get("contentJson").toString());
                    if (object1.has("linkType") && !AppUtils.isEmpty(object1.getString("linkType"))) {
                        // PluginUtils receives the full contentJson text, not just linkType; if it
                        // gives back null, the check below still falls back to LancherActivity.
                        intent = PluginUtils.getInstance().createLinkIntent(context, object1.getString("linkType"), map.get("contentJson").toString(), true);
                    } else {
                        intent = new Intent(context, LancherActivity.class);
                    }
                }
                // Also covers payloads with no contentJson at all, so intent is never null past
                // this point.
                if (intent == null)
                    intent = new Intent(context, LancherActivity.class);

                // CLEAR_TOP together with SINGLE_TOP makes a tap reuse an existing instance of the
                // target activity in its task, clearing the activities above it instead of
                // stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 is shared by every notification this service builds.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                        intent, 0);
                // 通知栏内容

                builder.setContentTitle(map.get("title").toString())
                        .setAutoCancel(true)
                        .setContentText(map.get("subTitle").toString())
                        .setContentIntent(pendingIntent)
                        .setTicker("")
                        .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                        .setOngoing(false)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(R.mipmap.ic_launcher);


                // From API 26 a notification needs a channel; creating one whose ID already exists
                // is allowed, so this runs on every message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channel = context.getPackageName();
                    NotificationChannel notificationChannel = new NotificationChannel(channel, "会话消息(D.box)", NotificationManager.IMPORTANCE_DEFAULT);
                    builder.setChannelId(channel);
                    manager.createNotificationChannel(notificationChannel);
                    Notification build = builder.build();
                    // Assigning flags replaces what the builder set; FLAG_INSISTENT repeats the
                    // alert sound until the notification is cancelled or the shade is opened.
                    build.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
                    // Fixed ID 100 means each new message replaces the previous notification
                    // instead of adding another.
                    manager.notify(100, build);
                } else {

                    Notification build = builder.build();
                    build.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
                    manager.notify(100, build);
                }
            }
            // Unlike recordJpushEvent, this posts the event without touching preferences.
            EventBus.getDefault().post(new DotEvent(3, "jpush"));
        } catch (JSONException e) {
            Log.e(TAG, "Get message extra JSON error!");
        }
    }

    private void handleNotification(Context context, GTNotificationMessage msg) {

    }
}
