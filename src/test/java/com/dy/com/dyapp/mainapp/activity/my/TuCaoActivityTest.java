/*
 * Submits feedback from the feedback screen to the local test server. An empty box only shows a
 * toast. A filled box sends the text with the device info appended, plus the user code and the
 * source, and the screen closes after the server reports success. With a token the server never
 * issued, the send fails, the screen stays open and nothing is recorded.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.DeviceUtils;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.dy.testing.Taps.tap;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Profiles;

/** J10: "吐槽一下", the feedback box of the My tab. */
@RunWith(RobolectricTestRunner.class)
public class TuCaoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Empties both token fields so the session does not outlive this class.
        com.dy.lib_global.Datas.TOKEN = "";
        Datas.TOKEN = "";
    }

    @Test
    public void feedbackIsSentWithTheDeviceAndTheScreenCloses() throws Exception {
        SignIn.as("13800000001");
        TuCaoActivity screen = Robolectric.buildActivity(TuCaoActivity.class).setup().get();

        tap(screen.findViewById(R.id.submitBtn));
        // An empty box is stopped on the client, so the server has no feedback.
        assertEquals("您没有输入任何内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Profiles.feedback().isEmpty());

        ((EditText) screen.findViewById(R.id.feedEdt)).setText("消息页打开有点慢");
        tap(screen.findViewById(R.id.submitBtn));
        // The screen closes only after the server answers, so the test waits until it is
        // finishing.
        AppServer.waitFor(screen::isFinishing);

        assertEquals(1, Profiles.feedback().size());
        JsonObject got = Profiles.feedback().get(0);
        assertEquals("U1001", got.get("userCode").getAsString());
        // The device info is appended directly to the typed text, with no separator.
        assertEquals("消息页打开有点慢" + DeviceUtils.getDeviceInfo(), got.get("feedbackContent").getAsString());
        assertEquals("android", got.get("source").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutSessionTheTextStays() throws Exception {
        SignIn.as("13800000001");
        // Replaces the session token with one the server did not issue.
        Datas.TOKEN = "not-issued";
        TuCaoActivity screen = Robolectric.buildActivity(TuCaoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feedEdt)).setText("再试一次");
        // The server's feedback list may already hold the entry from the other test, so the count
        // is compared with its value before the tap.
        int before = Profiles.feedback().size();
        ShadowToast.reset();
        tap(screen.findViewById(R.id.submitBtn));
        // Gives the rejected request time to come back before the screen is checked.
        Thread.sleep(300);
        AppServer.waitFor(() -> true);
        assertFalse(screen.isFinishing());
        assertEquals(before, Profiles.feedback().size());
    }
}
