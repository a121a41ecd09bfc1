/*
 * Sends requests through HttpHelper to AppServer and checks how the reply envelope becomes a
 * success callback, an error callback or a logout event. The class hook starts the server and adds
 * one POST route whose reply has a non-numeric errcode. Answer keeps whichever of onSuccess and
 * onError was called, and LoggedOut keeps the last LoginOutBean posted on EventBus. Each test
 * polls until one of them is set.
 */
package com.dy.com.dyapp.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dy.com.dyapp.data.Datas;
import com.dy.lib_net.LoginOutBean;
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

import java.nio.charset.StandardCharsets;

import server.StubServer;

/** HttpHelper's reading of the answer envelope, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
        // An answer the stand-in itself never gives: an errcode that is not a number.
        StubServer.route("POST", "test/oddErrcode/api", false, new StubServer.Handler() {
            @Override
            public Object handle(server.Call call) {
                // Raw sends these bytes as they are, with a JSON content type, so the envelope
                // parser sees errcode as the string "E-17".
                return new StubServer.Raw("{\"result\":true,\"msg\":\"ok\",\"errcode\":\"E-17\",\"data\":{}}"
                        .getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /**
     * Both fields stay null when neither callback runs, and the logout test relies on that.
     */
    static class Answer implements HttpHelper.ResultCallback {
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
    public void tokenTheServerDidNotIssueLogsOut() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The server did not issue this token. NAME is set as well so the test can see that the
        // logout clears it.
        Datas.TOKEN = "not-issued";
        Datas.NAME = "张伟";
        LoggedOut loggedOut = new LoggedOut();
        EventBus.getDefault().register(loggedOut);
        Answer answer = new Answer();
        HttpHelper.getInstance().postTransferByTag("test", activity,
                "com-dyrs-mtsp-mopbackendservice/mopbackendservice/user/getUserInfo/api", "POST", new JSONObject(), answer);
        // The test waits on the logout event rather than on the answer, because neither callback
        // is called in this case.
        AppServer.waitFor(() -> loggedOut.event != null);
        EventBus.getDefault().unregister(loggedOut);

        assertEquals(0, loggedOut.event.getType());
        // The logout sets TOKEN and NAME to null rather than to an empty string.
        assertNull(Datas.TOKEN);
        assertNull(Datas.NAME);
        assertNull(answer.success);
        assertNull(answer.error);
        // Sets TOKEN back to "" because the logout left it null.
        Datas.TOKEN = "";
    }

    @Test
    public void refusedCallGivesTheServerMessage() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Answer answer = new Answer();
        // The server has no match for this phone number and code, and its msg text reaches onError
        // unchanged.
        HttpHelper.getInstance().postJson(activity, ApiEndpoints.login, "test",
                new JSONObject().put("phoneNumber", "13900000000").put("securityCode", "1234"), answer);
        AppServer.waitFor(() -> answer.success != null || answer.error != null);

        assertEquals("没有查询到信息", answer.error);
        assertNull(answer.success);
    }

    @Test
    public void nonNumericErrcodeIsAFailedRequest() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Answer answer = new Answer();
        // The full URL is the lib_global SERVER value plus the path of the route added in the
        // class hook.
        HttpHelper.getInstance().postJson(activity, com.dy.lib_global.Datas.SERVER + "/test/oddErrcode/api", "test",
                new JSONObject(), answer);
        AppServer.waitFor(() -> answer.success != null || answer.error != null);

        // Even though result is true, the non-numeric errcode produces the generic failure text
        // and no success callback.
        assertEquals("网络请求失败，请稍后重试", answer.error);
        assertNull(answer.success);
    }
}
