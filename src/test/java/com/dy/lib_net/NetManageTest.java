/*
 * Tests NetManage.postTran against a local server started once for the class. Answer records
 * whichever callback fires, and the test polls AppServer.waitFor until a field is set. One test
 * decodes a successful dictionary reply. The other sends a token the server never issued and
 * expects a LoginOutBean on EventBus instead of any callback.
 */
package com.dy.lib_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetManageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /**
     * Both fields start null, so a non-null field shows which of the two callbacks ran.
     */
    static class Answer implements NetManage.OnRequestCallBack {
        String success;
        String error;

        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }

    public static class LoggedOut {
        LoginOutBean event;

        @Subscribe
        public void onEvent(LoginOutBean event) {
            this.event = event;
        }
    }

    @Test
    public void relayedCallReachesItsHandler() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Answer answer = new Answer();
        JSONObject body = new JSONObject().put("mainCode", "sex");
        NetManage.getInstance().postTran("test", activity,
                "platform-backend-service/backendservice/base/getDictByMainCode/api", "POST", body, answer);
        // Polls until either callback runs; on success the reply's data object must hold only the
        // "sex" key, with more than one entry.
        AppServer.waitFor(() -> answer.success != null || answer.error != null);

        JSONObject data = new JSONObject(answer.success).getJSONObject("data");
        assertEquals(1, data.length());
        assertTrue(data.getJSONArray("sex").length() > 1);
    }

    @Test
    public void expiredSessionLogsOutWithoutCallingBack() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A token the server never issued, so the server treats the session as expired.
        Datas.TOKEN = "not-issued";
        LoggedOut loggedOut = new LoggedOut();
        EventBus.getDefault().register(loggedOut);
        Answer answer = new Answer();
        NetManage.getInstance().postTran("test", activity,
                "com-dyrs-mtsp-mopbackendservice/mopbackendservice/user/getUserInfo/api", "POST", new JSONObject(), answer);
        AppServer.waitFor(() -> loggedOut.event != null);
        // The subscriber is unregistered and the token cleared so later tests start without them.
        EventBus.getDefault().unregister(loggedOut);
        Datas.TOKEN = "";

        // Type 0 is the logout event expected here, and neither callback may have run.
        assertEquals(0, loggedOut.event.getType());
        assertNull(answer.success);
        assertNull(answer.error);
    }
}
