/*
 * Drives the own-profile screen against the local test server, which is started once for the
 * class. Before each screen opens, the signed-in user's data is posted as a sticky event, and the
 * screen reads it to fill its rows. Each controller is recorded so its screen can be torn down
 * after the test. The tests cover three things: showing the profile and taking back an editor's
 * result; picking sex from a dictionary loaded from the server and saving it; and uploading a
 * picked avatar. The new avatar must then appear on the server, in the stored login, in
 * Datas.dataBean and in exactly one update event.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.event.LoadingInfoEvent;
import com.dy.com.dyapp.mainapp.activity.TuyaActivity;
import com.dy.com.dyapp.mainapp.bean.my.UpdateUserInfoBean;
import com.dy.com.dyapp.untils.photo.PhotoPicker;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.testing.HostActivity;
import com.dy.testing.Pictures;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Profiles;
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
        // Starts the local server before any test, since sign-in, dictionaries and saves all go
        // through it.
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Also empties both token fields so no signed-in state carries past this class.
        AppServer.stop();
        com.dy.lib_global.Datas.TOKEN = "";
        Datas.TOKEN = "";
    }

    /**
     * Controllers of the screens opened in the current test, walked through in forgetEvents.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    private PersonalInformationActivity open() {
        // Builds and fully starts the screen. The sticky user data must be posted before this call
        // so the screen receives it when it subscribes.
        org.robolectric.android.controller.ActivityController<PersonalInformationActivity> c =
                Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void forgetEvents() {
        // Removes the user data posted as a sticky event so a later screen does not read it.
        EventBus.getDefault().removeStickyEvent(LoginBean.DataBean.class);
        // a screen left open would still take the next test's events
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            // Pausing, stopping and destroying in that order walks each screen through the normal
            // end of its lifecycle.
            c.pause().stop().destroy();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndTakesBackTheEditorsAnswer() throws Exception {
        // Signs in the test user on the server and returns that user's login record.
        LoginBean login = SignIn.as("13800000001");
        EventBus.getDefault().postSticky(login.getData());
        PersonalInformationActivity screen = open();

        assertEquals("张伟", text(screen, R.id.tv_name));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(screen, R.id.tv_phone));
        assertEquals("zw_wechat", text(screen, R.id.tv_weChat));
        assertEquals("负责北京门店", text(screen, R.id.tv_introduction));
        assertEquals("店长", text(screen, R.id.tv_job));

        tap(screen.findViewById(R.id.rl_wx));
        // The WeChat row opens its editor for a result and passes the current id.
        Intent editor = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WeChatEtActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("zw_wechat", editor.getStringExtra("weChat"));
        Intent answer = new Intent();
        answer.putExtra("weChat", "zw_new");
        // Feeds an editor answer back as if the editor had returned RESULT_OK. The row shows the
        // new id at once.
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, answer);
        assertEquals("zw_new", text(screen, R.id.tv_weChat));

        tap(screen.findViewById(R.id.rl_style));
        // The introduction row likewise opens its editor with the current text.
        Intent style = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(IntroductionActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("负责北京门店", style.getStringExtra("introduction"));
    }

    public static class Seen {
        final List<Object> events = new ArrayList<>();
        int updates;

        @Subscribe
        public void on(LoadingInfoEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(UpdateUserInfoBean event) {
            updates++;
        }
    }

    @Test
    public void sexIsPickedFromTheLoadedDictionaryAndSaved() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        // Loads the dictionaries through a host activity. The posted LoadingInfoEvent marks the
        // load as done, so the test waits for the first one before the screen reads the sex
        // values.
        ApiClient.getInstance().loadDictionaries(host, "test");
        AppServer.waitFor(() -> !seen.events.isEmpty());
        EventBus.getDefault().unregister(seen);

        LoginBean login = SignIn.as("13800000001");
        EventBus.getDefault().postSticky(login.getData());
        PersonalInformationActivity screen = open();
        // The user's stored sex shows as its dictionary label.
        assertEquals("男", text(screen, R.id.tv_sex));

        tap(screen.findViewById(R.id.rl_sex));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = sheet.getContentView();
        // A RecyclerView creates its rows only during layout. So the sheet's content is measured
        // by hand at 1080 px wide and up to 2000 px high, then laid out, before its rows are read.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.recyclerView);
        // There are two rows, one per sex value in the dictionary, and the second is "女".
        assertEquals(2, list.getChildCount());
        assertEquals("女", ((TextView) list.getChildAt(1).findViewById(R.id.name_textview)).getText().toString());
        ShadowToast.reset();
        list.getChildAt(1).performClick();

        // The row's label updates at once. The save runs after it, and its toast arrives later.
        assertEquals("女", text(screen, R.id.tv_sex));
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The server stores the dictionary code of the picked value, not its label.
        assertEquals("sex_2", Profiles.of("13800000001").get("sex").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheUsersIcon() throws Exception {
        LoginBean login = SignIn.as("13800000001");
        EventBus.getDefault().postSticky(login.getData());
        PersonalInformationActivity screen = open();
        Seen seen = new Seen();
        // Registered only after the screen opened, so the count covers just the updates caused by
        // the upload.
        EventBus.getDefault().register(seen);

        tap(screen.findViewById(R.id.user_image_rl));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the sheet opens the picture screen.
        sheet.getContentView().findViewById(R.id.okTv).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(TuyaActivity.class.getName(), started.getComponent().getClassName());
        // the picture screen (tested in PhotoPickerTest) hands back the taken picture
        File picture = new File(screen.getCacheDir(), "avatar.jpg");
        Pictures.write(new FileOutputStream(picture), 60, 60, Color.GREEN, false);
        ShadowToast.reset();
        // Calls the picker's callback directly with request code 10001 and the file's path, as the
        // picture screen does on success.
        PhotoPicker.getInstance().getCallback().onHanlderSuccess(10001, picture.getPath());

        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        EventBus.getDefault().unregister(seen);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String iconUrl = Profiles.of("13800000001").get("iconUrl").getAsString();
        // The uploaded file's URL lies under the server's files path.
        assertTrue(iconUrl, iconUrl.startsWith(com.dy.lib_global.Datas.SERVER + "/files/"));
        assertEquals(iconUrl, ((LoginBean) PreferenceUtils.getLoginUser(screen)).getData().getIconUrl());
        assertEquals(iconUrl, Datas.dataBean.getData().getIconUrl());
        // The raw login string in preferences also holds the new URL.
        assertTrue(((String) PreferenceUtils.getValue(screen, Datas.LOGGN_KEY, "")).contains(iconUrl));
        // Exactly one user-info update event follows the upload.
        assertEquals(1, seen.updates);
    }
}
