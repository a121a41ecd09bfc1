/*
 * Tests the introduction editor. It starts from the text in the introduction extra and shows a
 * used-over-limit counter capped at 70 characters. On save it sends the text to the server,
 * returns it to the caller as a result, and updates the stored login. open builds the screen with
 * that extra, and each test signs in first because saving needs a session. stopServer also clears
 * both tokens after the last test.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

import static com.dy.testing.Taps.tap;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Profiles;

/** J7: the introduction editor, opened from one's profile with the text shown there. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        com.dy.lib_global.Datas.TOKEN = "";
        Datas.TOKEN = "";
    }

    private IntroductionActivity open(String text) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IntroductionActivity.class);
        intent.putExtra("introduction", text);
        return Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
    }

    @Test
    public void savedIntroductionReachesServerAndCaller() throws Exception {
        SignIn.as("13800000002");
        IntroductionActivity screen = open("家居顾问");
        EditText edit = screen.findViewById(R.id.ed_introduction);
        assertEquals("家居顾问", edit.getText().toString());

        edit.setText("十年家装经验，擅长小户型");
        // The counter counts characters: the twelve Chinese characters show as 12/70.
        assertEquals("12/70", ((TextView) screen.findViewById(R.id.infoNumTv)).getText().toString());
        tap(screen.findViewById(R.id.tiaoTv));
        AppServer.waitFor(screen::isFinishing);

        // Profiles.of reads what the server now holds for the phone, which shows the request
        // reached it.
        assertEquals("十年家装经验，擅长小户型", Profiles.of("13800000002").get("description").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("十年家装经验，擅长小户型", shadowOf(screen).getResultIntent().getStringExtra("introduction"));
        // The new text must be in both the login saved in preferences and the in-memory
        // Datas.dataBean.
        LoginBean saved = (LoginBean) PreferenceUtils.getLoginUser(screen);
        assertEquals("十年家装经验，擅长小户型", saved.getData().getDescription());
        assertEquals("十年家装经验，擅长小户型", Datas.dataBean.getData().getDescription());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textPastSeventyIsCutBack() throws Exception {
        SignIn.as("13800000002");
        IntroductionActivity screen = open("");
        EditText edit = screen.findViewById(R.id.ed_introduction);
        StringBuilder seventy = new StringBuilder();
        // Exactly 70 characters, the limit.
        for (int i = 0; i < 70; i++) {
            seventy.append('字');
        }
        edit.setText(seventy);
        // Reaching the limit already shows the toast.
        assertEquals("输入字数已达到70字", ShadowToast.getTextOfLatestToast());
        edit.setSelection(70);
        // A 71st character inserted at the end is cut back, so the text and the counter stay at
        // 70.
        edit.getText().insert(70, "多");
        assertEquals(seventy.toString(), edit.getText().toString());
        assertEquals("70/70", ((TextView) screen.findViewById(R.id.infoNumTv)).getText().toString());
        assertTrue(!screen.isFinishing());
    }
}
