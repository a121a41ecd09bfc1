/*
 * Drives FlutterMainActivity through the cached Flutter engine's DartExecutor under Robolectric.
 * Each test opens the activity with a route intent, then either reads what the activity sent on
 * the send channel or simulates a Dart call on the main channel and captures the reply in an
 * Answer. A local server, started once for the class, serves the dictionary load, and EventBus
 * listeners record the events the app posts. The tests share the static Datas fields and the
 * default Realm, so a value set in one test can remain for later ones.
 */
package com.dy.com.dyapp.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.event.LoadingInfoEvent;
import com.dy.lib_db.dao.PermissionUserDao;
import com.dy.lib_global.Datas;
import com.dy.module_everything.eventbus.FreshtOkEvent;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlutterMainActivityTest {
    /**
     * These names must match the channels the activity registers: MAIN carries Dart-to-native
     * calls and SEND carries native-to-Dart messages.
     */
    private static final String MAIN = "com.dy.saas.fluter.main_channel";
    private static final String SEND = "com.dy.saas.fluter.send_channel";

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** What Dart gets back for one call. */
    static class Answer implements MethodChannel.Result {
        /**
         * Only success sets value, while all three outcomes set answered, so a null value together
         * with answered == true means an error or notImplemented reply.
         */
        Object value;
        boolean answered;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // The error code and details are dropped; the only record is that a reply arrived.
            answered = true;
        }

        @Override
        public void notImplemented() {
            answered = true;
        }
    }

    public static class Refreshed {
        /**
         * Set when the activity posts a FreshtOkEvent after Dart asks it to close.
         */
        boolean seen;

        @Subscribe
        public void onEvent(FreshtOkEvent event) {
            seen = true;
        }
    }

    public static class Loaded {
        /**
         * Set when a LoadingInfoEvent arrives; the dictionary test waits on it before querying.
         */
        boolean done;

        @Subscribe
        public void onEvent(LoadingInfoEvent event) {
            done = true;
        }
    }

    /**
     * The route extra is always set, and paramJson only when params is non-null, which selects
     * between the two route messages. setup() runs the lifecycle up to resume, so the activity is
     * attached to the engine before it is returned.
     */
    private static FlutterMainActivity open(String route, String params) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlutterMainActivity.class);
        intent.putExtra("route", route);
        if (params != null) {
            intent.putExtra("paramJson", params);
        }
        return Robolectric.buildActivity(FlutterMainActivity.class, intent).setup().get();
    }

    private static DartExecutor dart() {
        // The id must equal the one the activity caches its engine under; otherwise get returns
        // null and this line throws.
        return FlutterEngineCache.getInstance().get("my_engine_id").getDartExecutor();
    }

    private static Answer call(String method, Map<String, Object> args) {
        Answer answer = new Answer();
        // The tests read answer.value right after this call, so they rely on the handler replying
        // before callFromDart returns.
        dart().callFromDart(MAIN, new MethodCall(method, args), answer);
        return answer;
    }

    /**
     * Puts the codes in a list under "code", the argument shape that the lookup and permission
     * handlers read.
     */
    private static Map<String, Object> codes(String... codes) {
        Map<String, Object> args = new HashMap<>();
        args.put("code", Arrays.asList(codes));
        return args;
    }

    @Test
    public void theRouteIsSentToDart() throws Exception {
        open("TimeCard", null);
        // Without params, exactly one gotoRoute message is sent, and its argument is the bare
        // route string.
        List<MethodCall> sent = dart().sentToDart(SEND);
        assertEquals(1, sent.size());
        assertEquals("gotoRoute", sent.get(0).method);
        assertEquals("TimeCard", sent.get(0).arguments);

        // With params, the method becomes gotoRouteForParams and its argument is a JSON string
        // that holds the route and the paramJson text unchanged.
        open("newcluesdian", "{\"code\":\"A1\"}");
        sent = dart().sentToDart(SEND);
        assertEquals("gotoRouteForParams", sent.get(0).method);
        JSONObject params = new JSONObject((String) sent.get(0).arguments);
        assertEquals("newcluesdian", params.getString("route"));
        assertEquals("{\"code\":\"A1\"}", params.getString("paramJson"));
    }

    @Test
    public void dartGetsTheSignedInUser() {
        // The activity is opened before the fields are set, so the expected values show that the
        // handler reads Datas when Dart calls, not at launch.
        open("TimeCard", null);
        Datas.TOKEN = "tok-1";
        Datas.USER_CODE = "U1001";
        Datas.NAME = "张伟";
        Datas.ORGCODE = "ORG11";
        Datas.USER_PHONE = "13800000001";
        // The tenant code comes from a different Datas class than the other fields.
        com.dy.com.dyapp.data.Datas.tenantCode = "T1";
        Answer answer = call("getUserLoginInfo", null);

        Map<?, ?> info = (Map<?, ?>) answer.value;
        assertEquals("tok-1", info.get("token"));
        assertEquals("U1001", info.get("userCode"));
        assertEquals("张伟", info.get("name"));
        assertEquals("ORG11", info.get("orgCode"));
        assertEquals("13800000001", info.get("phone"));
        assertEquals("T1", info.get("tenantCode"));
        assertEquals("android", info.get("source"));
        // Only non-emptiness is checked, because the test does not fix the signal value.
        assertFalse(((String) info.get("signal")).isEmpty());
    }

    @Test
    public void dartLooksUpDictionaryEntriesByCode() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Loaded listener = new Loaded();
        EventBus.getDefault().register(listener);
        // Loads the dictionaries from the server into the local store. Waiting for
        // LoadingInfoEvent makes sure the rows exist before Dart asks for them.
        ApiClient.getInstance().loadDictionaries(host, "test");
        AppServer.waitFor(() -> listener.done);
        EventBus.getDefault().unregister(listener);

        open("TimeCard", null);
        // Each requested code maps to a JSON string; a code with no entry maps to the four-letter
        // string "null", not to a missing key or a Java null.
        Map<?, ?> found = (Map<?, ?>) call("getDicByCode", codes("sex_2", "nothing")).value;
        JSONObject sex = new JSONObject((String) found.get("sex_2"));
        assertEquals("女", sex.getString("name"));
        assertEquals("sex", sex.getString("mainCode"));
        assertEquals("null", found.get("nothing"));

        Map<?, ?> group = (Map<?, ?>) call("getDicsByMainCode", codes("sex")).value;
        // Each main code maps to a JSON array string; two active "sex" entries are expected.
        assertEquals(2, new org.json.JSONArray((String) group.get("sex")).length());
    }

    @Test
    public void dartAsksWhichRightsTheUserHas() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The stored row's androidCode is what Dart asks about; its code field deliberately
        // differs, so a match on androidCode is what the test checks.
        PermissionUserDao right = new PermissionUserDao();
        right.setCode("p_clue_edit");
        right.setAndroidCode("clue_detai_edit");
        realm.copyToRealmOrUpdate(right);
        realm.commitTransaction();

        open("TimeCard", null);
        // Every requested code gets a Boolean: TRUE for the stored androidCode and FALSE for a
        // code with no row.
        Map<?, ?> rights = (Map<?, ?>) call("getHasPre", codes("clue_detai_edit", "ProjectManagement")).value;
        assertEquals(Boolean.TRUE, rights.get("clue_detai_edit"));
        assertEquals(Boolean.FALSE, rights.get("ProjectManagement"));
    }

    @Test
    public void dartClosesThePageWithAMessage() {
        FlutterMainActivity activity = open("TimeCard", null);
        Refreshed refreshed = new Refreshed();
        EventBus.getDefault().register(refreshed);
        Map<String, Object> args = new HashMap<>();
        args.put("isSuc", true);
        args.put("msg", "提交成功");
        call("backToViewController", args);
        // Finishing, the event and the toast only show up once queued main-looper work runs, so
        // the looper is drained before asserting.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(refreshed);

        assertTrue(activity.isFinishing());
        assertTrue(refreshed.seen);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
