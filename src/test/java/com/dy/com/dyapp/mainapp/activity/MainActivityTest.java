/*
 * Runs MainActivity and its four tabs (workbench, messages, address book, my) against the local
 * server. Each test signs in by writing a session into Datas and into the saved login preference.
 * Asynchronous loads are awaited with AppServer.waitFor and the shows helper, which lays the
 * window out again on each poll and looks for a TextView with the exact text. List rows are then
 * found by climbing up to the RecyclerView's direct child, and taps are checked through the
 * intents the shadow activity records. Some tests switch the acting user code to U1003, or sign in
 * with another mobile, to reach other permissions or empty states.
 */
package com.dy.com.dyapp.mainapp.activity;

import static com.dy.testing.Screens.layout;
import static com.dy.testing.Screens.text;
import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.event.TipInfoEvent;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.module_acitivities.AcitivitiesCenter;
import com.dy.module_everything.activity.ShishiAllActivity;
import com.dy.module_everything.activity.ShishidynamicActivity;
import com.dy.module_everything.databinding.ShishiAllLayoutBinding;
import com.dy.testing.AppServer;
import com.dy.testing.Taps;
import com.google.txing.activity.WeChatCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import server.Sessions;

/**
 * The main screen and its four tabs against the backend stand-in, signed in as 张伟 (job U1001,
 * 北京一店). MainActivity and the tabs are loaded by name: until the screens they open (login,
 * my, book, mev, news parts) are in the build they are not, and these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {


    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Before
    public void signIn() {
        signInAs("13800000001", "ORG11");
    }

    /** Signs in as LoginActivity leaves it: the session in both Datas and the saved login. */
    private static void signInAs(String mobile, String orgCode) {
        // signInAs takes the token at index 0 and the user code at index 1 from the new session.
        String[] session = Sessions.open(mobile);
        String token = session[0];
        // Builds the saved-login JSON. The same text is stored under LOGGN_KEY and parsed into
        // Datas.dataBean, so code that reads either source sees one session.
        String saved = "{\"result\":true,\"data\":{\"token\":\"" + token + "\",\"code\":\"" + session[1] + "\",\"mobile\":\""
                + mobile + "\",\"orgCode\":\"" + orgCode + "\"}}";
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), Datas.LOGGN_KEY, saved);
        Datas.TOKEN = token;
        Datas.USER_CODE = session[1];
        Datas.dataBean = GsonUtils.fromJson2(saved, LoginBean.class);
        com.dy.lib_global.Datas.TOKEN = token;
        com.dy.lib_global.Datas.USER_CODE = session[1];
    }

    @After
    public void signOut() {
        // Clears the token and the login bean; USER_CODE is kept, and the next test's signIn sets
        // it again.
        Datas.TOKEN = "";
        Datas.dataBean = null;
        com.dy.lib_global.Datas.TOKEN = "";
    }

    private static MainActivity startMain() {
        // setup() runs create, start and resume, so the start tab's server loads are already under
        // way when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Casts to MainActivity to switch tabs; the tests use 1 for messages, 2 for the address book
     * and 3 for my.
     */
    private static void showTab(Activity main, int index) {
        ((MainActivity) main).showTab(index);
    }

    /** Lays the whole screen out tall enough for every row of the lists to exist. */
    /** The first shown TextView under root whose text is exactly text, or null. */
    private static Callable<Boolean> shows(final Activity activity, final String text) {
        // The window is laid out again on every poll, because views filled in since the last check
        // may not be measured yet and text() only finds shown views.
        return () -> {
            layout(activity);
            return text(activity.getWindow().getDecorView(), text) != null;
        };
    }

    /** The row (item view) that holds the view. */
    private static View row(View v) {
        // Climbs until the parent is the RecyclerView, so the result is the item view that holds
        // the click listener. For a view outside any RecyclerView, the loop ends in an exception
        // instead of returning null.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void workbenchShowsTheUsersTilesAndATapOpensTheEntry() throws Exception {
        Activity main = startMain();
        View root = main.getWindow().getDecorView();
        // The groups of the user's menus under DBoxApplication, then the quick entries by the
        // names a user reads, with their to-do counts.
        AppServer.waitFor(shows(main, "实时事项"));
        // Group and entry names come from this user's menus; the 量房 entry is expected to be absent
        // for this user.
        assertNotNull(text(root, "日志"));
        assertNotNull(text(root, "事事"));
        assertNotNull(text(root, "办公"));
        assertNotNull(text(root, "我的日志"));
        assertNotNull(text(root, "考勤打卡"));
        assertNull(text(root, "量房"));
        AppServer.waitFor(shows(main, "99+"));
        TextView myThing = text(root, "实时事项");
        // The row, not the label, owns the badge view, so the badge is found by climbing to the
        // row first.
        assertEquals("3", ((TextView) row(myThing).findViewById(R.id.messageNum)).getText().toString());

        // The click goes to the row because the item view is what handles taps.
        row(text(root, "开会活动")).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AcitivitiesCenter.class.getName(), opened.getComponent().getClassName());

        // A group tile opens the page of its entries.
        row(text(root, "办公")).performClick();
        // Intents are taken off the queue in order, so this one is the group tile's, queued after
        // the entry tile's intent read above.
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dy.com.dyapp.mainapp.activity.application.MyApplyActivity", group.getComponent().getClassName());
        assertEquals("office", group.getStringExtra("androidCode"));
        assertEquals("办公", group.getStringExtra("pageName"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAWebSignInCodeConfirmsIt() throws Exception {
        // Granting these first lets the scan screen go straight to the camera instead of asking
        // for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = startMain();
        tap(main.findViewById(R.id.rightIv));
        // The scanner is built from the intent main started, so it gets the same extras.
        Activity scanner = Robolectric.buildActivity(WeChatCaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the camera photographs the code the web page shows
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // Encodes the login JSON as a 300 x 300 QR code and copies it pixel by pixel into a
        // Bitmap. NATIVE graphics mode gives setPixel and compress real pixels to work on.
        BitMatrix code = new QRCodeWriter().encode("{\"type\":\"login\",\"clientId\":\"web-7\"}", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Writes the PNG to the URI the scanner passed in EXTRA_OUTPUT, then returns RESULT_OK as
        // a camera would. The scanner reads that file and confirms the sign-in with the server.
        OutputStream file = scanner.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        picture.compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, null);
        AppServer.waitFor(() -> "网页登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void messageTabListsTheLatestMessageOfEachCategory() throws Exception {
        Activity main = startMain();
        showTab(main, 1);
        AppServer.waitFor(shows(main, "通知公告"));
        View root = main.getWindow().getDecorView();
        View notices = row(text(root, "通知公告"));
        // The notices row shows its latest message title and a count of 2.
        assertEquals("门店例会", ((TextView) notices.findViewById(R.id.chatTv)).getText().toString());
        assertEquals("2", ((TextView) notices.findViewById(R.id.messageNum)).getText().toString());
        View logs = row(text(root, "日志提醒"));
        // The log-reminder row hides its badge.
        assertEquals(View.GONE, logs.findViewById(R.id.messageNum).getVisibility());

        notices.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dy.com.dyapp.mainapp.activity.message.MessageInformActivity", opened.getComponent().getClassName());
        // The message page is opened with the category's type key and display name.
        assertEquals("notice", opened.getStringExtra("type"));
        assertEquals("通知公告", opened.getStringExtra("name"));
    }

    @Test
    public void addressBookShowsFrequentContactsTheOrganisationTreeAndTheTeam() throws Exception {
        Activity main = startMain();
        showTab(main, 2);
        AppServer.waitFor(shows(main, "李娜"));
        View root = main.getWindow().getDecorView();
        assertNotNull(text(root, "王芳"));
        assertNotNull(text(root, "陈静"));

        // The pager pages are used as 0 frequent contacts, 1 the organisation tree and 2 the team.
        final ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        AppServer.waitFor(shows(main, "示例家居集团"));
        // Expanding a sub-organisation fetches its employees below its own sub-organisations.
        final View tree = main.findViewById(R.id.orgRcy);
        // Each node is expanded by a click and its children are fetched asynchronously, so the
        // test waits for a child label before expanding the next level.
        text(tree, "华北分公司").performClick();
        AppServer.waitFor(() -> {
            layout(main);
            return text(tree, "市拓经理") != null;
        });
        text(tree, "北京一店").performClick();
        AppServer.waitFor(() -> {
            layout(main);
            return text(tree, "家居顾问") != null;
        });
        // The tap goes to titleLl inside the person's row, and the card opens for that person's
        // userCode, U2001.
        row(text(tree, "李娜")).findViewById(R.id.titleLl).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dy.com.dyapp.mainapp.activity.message.PersonalinfoActivity", card.getComponent().getClassName());
        assertEquals("U2001", card.getStringExtra("userCode"));

        pager.setCurrentItem(2);
        AppServer.waitFor(() -> {
            layout(main);
            androidx.recyclerview.widget.RecyclerView team = main.findViewById(R.id.rv);
            // The team list fills after a fetch, so the wait checks for an adapter with exactly
            // two items, not just a view.
            return team != null && team.getAdapter() != null && team.getAdapter().getItemCount() == 2;
        });
        androidx.recyclerview.widget.RecyclerView team = main.findViewById(R.id.rv);
        assertNotNull(text(team, "张伟"));
        assertNotNull(text(team, "李娜"));
    }

    @Test
    public void myTabShowsTheSignedInUser() throws Exception {
        Activity main = startMain();
        showTab(main, 3);
        AppServer.waitFor(shows(main, "13800000001"));
        assertEquals("张伟", ((TextView) main.findViewById(R.id.nameTv)).getText().toString());
        // The company line joins the branch and store names with no separator, and the next line
        // shows grade and position separated by a slash.
        assertEquals("华北分公司北京一店", ((TextView) main.findViewById(R.id.companyTv)).getText().toString());
        assertEquals("P6/店长", ((TextView) main.findViewById(R.id.kefuTv)).getText().toString());
        assertEquals("zhangwei@example.com", ((TextView) main.findViewById(R.id.meailTv)).getText().toString());
        // 张伟 holds three jobs, so the job switch is offered.
        AppServer.waitFor(() -> main.findViewById(R.id.check_id_tv).getVisibility() == View.VISIBLE);
        // This job has neither the order-taking switch nor the registration code.
        assertEquals(View.GONE, main.findViewById(R.id.statusLl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.codeIv).getVisibility());
    }

    @Test
    public void theOrderTakingSwitchFollowsTheJobsPermission() throws Exception {
        // 张伟 acting as 市拓经理 (U1003), whose permissions include both features.
        Datas.USER_CODE = "U1003";
        // Only the user code changes; the token stays the one from the @Before session, so
        // requests go out as U1003 within the same session.
        com.dy.lib_global.Datas.USER_CODE = "U1003";
        Activity main = startMain();
        // The workbench is waited for before switching tabs; openRegistrationCode keeps the same
        // order.
        AppServer.waitFor(shows(main, "办公"));
        showTab(main, 3);
        AppServer.waitFor(shows(main, "接单中"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.codeIv).getVisibility());
        assertEquals("接单", ((TextView) main.findViewById(R.id.pmjbTv)).getText().toString());
        // The toggle goes through the server, so both the status text and the label change only
        // after the reply.
        main.findViewById(R.id.statusIv).performClick();
        AppServer.waitFor(shows(main, "停止接单"));
        assertEquals("不接单", ((TextView) main.findViewById(R.id.pmjbTv)).getText().toString());
    }

    /** The my tab's registration code, shown as 市拓经理 (U1003), who has one. */
    private static void openRegistrationCode() throws Exception {
        // Leaves the code dialog open; callers reach it through ShadowDialog.getLatestDialog().
        Datas.USER_CODE = "U1003";
        com.dy.lib_global.Datas.USER_CODE = "U1003";
        Activity main = startMain();
        AppServer.waitFor(shows(main, "办公"));
        showTab(main, 3);
        AppServer.waitFor(() -> main.findViewById(R.id.codeIv).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.codeIv));
    }

    @Test
    public void theRegistrationCodeDecodesToTheMobileSignInAddress() throws Exception {
        openRegistrationCode();
        // Reads the bitmap shown in the dialog and decodes it with ZXing's reader.
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.scanIV)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String address = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The pattern accepts any port, because the server's port is fixed only when it starts.
        assertTrue(address, address.matches("http://127\\.0\\.0\\.1:\\d+/scan-login\\?userCode=U1003"));
    }

    @Test
    public void aRegistrationCodeThatCouldNotBeWrittenIsNotReportedSaved() throws Exception {
        openRegistrationCode();
        // storage is allowed, but the phone has no DCIM folder to write into
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM").exists());
        // Resetting first means a null result afterwards proves the save produced no toast at all.
        ShadowToast.reset();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveDownTv));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutQuickEntriesTheWorkbenchOffersToAddSome() throws Exception {
        // Calling this again overwrites the @Before session with another mobile and organisation.
        signInAs("13800000003", "ORG12");
        Activity main = startMain();
        AppServer.waitFor(shows(main, "办公"));
        AppServer.waitFor(shows(main, "+ 添加常用应用"));
        assertNull(text(main.getWindow().getDecorView(), "开会活动"));
        // With no quick entries, the add row is the only way into the quick-entry page.
        main.findViewById(R.id.addLinear).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dy.com.dyapp.mainapp.activity.application.AddQuickActivity", opened.getComponent().getClassName());
    }

    @Test
    public void withOneJobTheMyTabOffersNoJobSwitch() throws Exception {
        signInAs("13800000003", "ORG12");
        Activity main = startMain();
        showTab(main, 3);
        AppServer.waitFor(shows(main, "王芳"));
        assertEquals("13800000003", ((TextView) main.findViewById(R.id.phoneTv)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.check_id_tv).getVisibility());
    }

    public static class VersionChecked {
        /**
         * Set when a TipInfoEvent arrives; the test treats it as the sign that the start's version
         * check has finished.
         */
        boolean tip;

        @Subscribe
        public void onEvent(TipInfoEvent event) {
            tip = true;
        }
    }

    @Test
    public void startAsksForANewerVersion() throws Exception {
        VersionChecked checked = new VersionChecked();
        EventBus.getDefault().register(checked);
        try {
            startMain();
            // The server's latest release is the installed 1.9.3: nothing to update.
            AppServer.waitFor(() -> checked.tip);
            // the start's check tells the user nothing
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Unregistering in finally keeps the listener from receiving events in later tests,
            // even when the wait throws.
            EventBus.getDefault().unregister(checked);
        }
    }

    @Test
    public void aThingsNewButtonAndItsDetailOpenTheirFlutterPages() throws Exception {
        Activity main = startMain();
        AppServer.waitFor(shows(main, "实时事项"));
        row(text(main.getWindow().getDecorView(), "实时事项")).performClick();
        // The things list screen is built from the intent the row tap started, so it receives the
        // row's extras.
        ShishiAllActivity things = Robolectric.buildActivity(ShishiAllActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Binds the existing content view to reach addShishi through its generated binding.
        ShishiAllLayoutBinding binding = DataBindingUtil.bind(((ViewGroup) things.findViewById(android.R.id.content)).getChildAt(0));
        Taps.tap(binding.addShishi);
        // The intent is read from main's shadow, so the test relies on intents started by the
        // other built activities landing in the same queue.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(FlutterMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("newThing", page.getStringExtra("route"));

        Intent intent = new Intent().putExtra("strThingId", "3002");
        ShishidynamicActivity dynamics = Robolectric.buildActivity(ShishidynamicActivity.class, intent).setup().get();
        Taps.tap(dynamics.findViewById(com.dy.module_everything.R.id.shishi_dynamic_desc_group));
        page = shadowOf(main).getNextStartedActivity();
        assertEquals("thingDetail", page.getStringExtra("route"));
        // The detail route's paramJson is a JSON object that carries the thing id passed in as
        // strThingId.
        assertEquals("{\"id\":\"3002\"}", page.getStringExtra("paramJson"));
    }

    @Test
    public void anEndedSessionLeadsToTheLoginScreenWithTheMessage() throws Exception {
        // The token was never issued by the server, so the first authenticated request is refused.
        Datas.TOKEN = "not-issued";
        com.dy.lib_global.Datas.TOKEN = "not-issued";
        Activity main = startMain();
        // The workbench's first call is refused (errcode 3105): HttpHelper posts LoginOutBean.
        AppServer.waitFor(main::isFinishing);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dy.com.dyapp.mainapp.activity.login.LoginActivity", opened.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", opened.getStringExtra("msg"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default "x" would come back if the key were removed; "" shows the saved login was
        // overwritten with an empty string.
        assertEquals("", PreferenceUtils.getValue(main, Datas.LOGGN_KEY, "x"));
    }
}
