package com.dy.com.dyapp.mainapp.activity.my;

import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: one's own profile, opened from the My tab after it posted the user's data. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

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

    @After
    public void forgetEvents() {
        EventBus.getDefault().removeStickyEvent(LoginBean.DataBean.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndTakesBackTheEditorsAnswer() throws Exception {
        LoginBean login = SignIn.as("13800000001");
        EventBus.getDefault().postSticky(login.getData());
        PersonalInformationActivity screen = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();

        assertEquals("张伟", text(screen, R.id.tv_name));
        assertEquals("138****0001", text(screen, R.id.tv_phone));
        assertEquals("zw_wechat", text(screen, R.id.tv_weChat));
        assertEquals("负责北京门店", text(screen, R.id.tv_introduction));
        assertEquals("店长", text(screen, R.id.tv_job));

        tap(screen.findViewById(R.id.rl_wx));
        Intent editor = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WeChatEtActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("zw_wechat", editor.getStringExtra("weChat"));
        Intent answer = new Intent();
        answer.putExtra("weChat", "zw_new");
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, answer);
        assertEquals("zw_new", text(screen, R.id.tv_weChat));

        tap(screen.findViewById(R.id.rl_style));
        Intent style = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(IntroductionActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("负责北京门店", style.getStringExtra("introduction"));
    }
}
