/*
 * Hands push payloads straight to MyGTIntentService. Each test checks the notification posted
 * under id 100, the Intent its tap would start, and the DotEvent sent on the default EventBus. A
 * Dots subscriber is registered before each test and unregistered after it, and it keeps the
 * latest event. deliver encodes a JSON payload as UTF-8 bytes inside a GTTransmitMessage. The last
 * test instead goes through MyApplication.initService and the SDK's deliver, to show that the SDK
 * starts this service.
 */
package com.dy.com.dyapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dy.com.dyapp.MyApplication;
import com.dy.com.dyapp.event.DotEvent;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.login.LancherActivity;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** A pushed message as the push SDK hands it to the app's service. */
@RunWith(RobolectricTestRunner.class)
public class MyGTIntentServiceTest {

    public static class Dots {
        DotEvent last;

        @Subscribe
        public void onEvent(DotEvent event) {
            last = event;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh subscriber
     * whose last event is null.
     */
    private final Dots dots = new Dots();
    private MyGTIntentService service;

    @Before
    public void setUp() {
        EventBus.getDefault().register(dots);
        // create() runs only onCreate; each test then calls the service's callbacks directly.
        service = Robolectric.buildService(MyGTIntentService.class).create().get();
    }

    @After
    public void tearDown() {
        // Without this, the default EventBus would keep earlier subscribers registered, and they
        // would also receive later tests' events.
        EventBus.getDefault().unregister(dots);
    }

    /**
     * Returns the notification with id 100 from the shadowed manager, or null when nothing was
     * posted under that id.
     */
    private Notification deliver(JSONObject payload) {
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.toString().getBytes(StandardCharsets.UTF_8)));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(100);
    }

    @Test
    public void aMessageWithALinkIsNotifiedAndOpensItsTarget() throws Exception {
        // The nested contentJson carries the link type and the business code that decide where a
        // tap leads.
        JSONObject payload = new JSONObject()
                .put("title", "新线索")
                .put("subTitle", "您有一条新线索待跟进")
                .put("contentJson", new JSONObject().put("linkType", "link_cluedetail").put("businessCode", "B5"));
        Notification notification = deliver(payload);

        assertNotNull(notification);
        assertEquals("新线索", shadowOf(notification).getContentTitle().toString());
        assertEquals("您有一条新线索待跟进", shadowOf(notification).getContentText().toString());
        // The channel id is the app's package name.
        assertEquals(service.getPackageName(), notification.getChannelId());
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FlutterMainActivity.class.getName(), target.getComponent().getClassName());
        // link_cluedetail with businessCode B5 becomes route cluedetail with paramJson
        // {"code":"B5"}.
        assertEquals("cluedetail", target.getStringExtra("route"));
        assertEquals("{\"code\":\"B5\"}", target.getStringExtra("paramJson"));
        // The same message also posts a dot of type 3.
        assertEquals(3, dots.last.getType());
    }

    @Test
    public void aMessageWithoutALinkOpensTheApp() throws Exception {
        // With no contentJson, the tap opens LancherActivity instead of a Flutter route.
        Notification notification = deliver(new JSONObject().put("title", "公告").put("subTitle", "系统维护"));
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LancherActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutTitlesOnlyMarksTheDot() throws Exception {
        // Without title and subTitle, nothing is posted under id 100, but a dot whose business
        // code is jpush is still sent.
        assertNull(deliver(new JSONObject().put("content", "x")));
        assertEquals("jpush", dots.last.getBusinessCode());
    }

    @Test
    public void theUnreadCommandIsRemembered() {
        // A command result of 10009 stores 1 under the preference key jpush_3 and posts a dot of
        // type 3.
        service.onReceiveCommandResult(service, new GTCmdMessage(10009));
        assertEquals(1, PreferenceUtils.getValue(service, "jpush_3", 0));
        assertEquals(3, dots.last.getType());
    }

    @Test
    public void aPushReachesTheAppsServiceThroughTheSdkTheAppStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyApplication.initService(app);
        byte[] payload = new JSONObject().put("title", "公告").put("subTitle", "系统维护").toString().getBytes(StandardCharsets.UTF_8);
        // deliver returns true once the SDK has taken the payload; the service start it causes is
        // recorded by the application's shadow.
        assertTrue(PushManager.getInstance().deliver(app, payload));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyGTIntentService.class.getName(), started.getComponent().getClassName());
        // Builds the service from the recorded Intent and runs onStartCommand with flags 0 and
        // start id 1, as the system would after that start.
        Robolectric.buildService(MyGTIntentService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals("系统维护", shadowOf(notification).getContentText().toString());
    }
}
