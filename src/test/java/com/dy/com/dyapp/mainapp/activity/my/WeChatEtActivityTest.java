/*
 * Opens the WeChat id editor with the id passed in the "weChat" extra. Saving sends the id to the
 * local test server. Once the save returns, the screen finishes with RESULT_OK and the id under
 * "weChat", and the stored login user and Datas.dataBean are updated to match. The second test
 * shows that input is capped at 30 characters: extra input is dropped and the cursor stays at the
 * end.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Profiles;

/** J6: the WeChat id editor, opened from one's profile with the id shown there. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEtActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Empties both token fields so the sign-in does not outlive this class.
        com.dy.lib_global.Datas.TOKEN = "";
        Datas.TOKEN = "";
    }

    @Test
    public void savedIdReachesServerAndCaller() throws Exception {
        SignIn.as("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WeChatEtActivity.class);
        start.putExtra("weChat", "zw_wechat");
        WeChatEtActivity screen = Robolectric.buildActivity(WeChatEtActivity.class, start).setup().get();
        EditText edit = screen.findViewById(R.id.weChatEt);
        // The field starts with the id from the extra.
        assertEquals("zw_wechat", edit.getText().toString());

        edit.setText("zhangwei_2026");
        // The save button on the title bar sends the id. The screen finishes only after the server
        // replies, so the test waits for that.
        tap(screen.findViewById(R.id.rightTv));
        AppServer.waitFor(screen::isFinishing);

        // The server profile, the result, the stored login and the in-memory user all hold the new
        // id.
        assertEquals("zhangwei_2026", Profiles.of("13800000001").get("weChat").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("zhangwei_2026", shadowOf(screen).getResultIntent().getStringExtra("weChat"));
        assertEquals("zhangwei_2026", ((LoginBean) PreferenceUtils.getLoginUser(screen)).getData().getWeChat());
        assertEquals("zhangwei_2026", Datas.dataBean.getData().getWeChat());
    }

    @Test
    public void aCharacterTypedPastTheLimitIsDroppedAndTheCursorStaysAtTheEnd() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WeChatEtActivity.class);
        start.putExtra("weChat", "zw_wechat");
        WeChatEtActivity screen = Robolectric.buildActivity(WeChatEtActivity.class, start).setup().get();
        EditText edit = screen.findViewById(R.id.weChatEt);
        // Three runs of ten letters fill the field to 30 characters, the limit.
        edit.setText("abcdefghijabcdefghijabcdefghij");
        edit.setSelection(30);

        // The character typed past the limit is dropped, and the cursor stays at position 30, the
        // end.
        edit.getText().insert(30, "k");
        assertEquals("abcdefghijabcdefghijabcdefghij", edit.getText().toString());
        assertEquals(30, edit.getSelectionStart());
    }
}
