/*
 * Exercises the settings screen for a user who is signed in on the local test server before every
 * test and signed out after it. The first test fills the cache with a file, then checks the shown
 * size, the version line and clearing after a confirm dialog. The second logs out through a
 * confirm dialog. The third asks for account deletion three times, declining once and agreeing
 * twice. The fourth checks for a newer release published on the server. Dialogs are read through
 * Robolectric's record of the latest shown dialog, and the test waits for server replies before
 * reading their toasts.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.activity.login.LoginActivity;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Releases;

/** J9: settings — cache size and clearing, the version line and its check, logging out, asking to delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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
        // Each test starts signed in as the same user.
        SignIn.as("13800000001");
    }

    @After
    public void signOut() {
        // Clears both token fields so no test inherits the session of the one before.
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * Reads a TextView's text below the given root view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialog() {
        // Returns the latest dialog, and fails the test unless one exists and is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void showsTheCacheAndVersionAndClearsTheCacheAfterConfirming() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp");
        FileOutputStream out = new FileOutputStream(cached);
        // Writes 2048 bytes into the cache directory, which shows as 2048 / 1024 = "2.00KB".
        out.write(new byte[2048]);
        out.close();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        assertEquals("设置", text(root, R.id.titleTv));
        assertEquals("V1.9.3", text(root, R.id.tv_number));
        assertEquals("2.00KB", text(root, R.id.tv_cache_size));
        // The logout entry is shown while a user is signed in.
        assertEquals(View.VISIBLE, root.findViewById(R.id.quitTv).getVisibility());

        tap(root.findViewById(R.id.rl_clean));
        Dialog confirm = shownDialog();
        assertEquals("确定要清空本地缓存吗？", ((TextView) confirm.findViewById(R.id.infoTv)).getText().toString());
        // Confirming deletes the file, resets the size label to "0K" and closes the dialog. The
        // expected toast ends with a space.
        tap(confirm.findViewById(R.id.submitTv));
        assertFalse(cached.exists());
        assertEquals("0K", text(root, R.id.tv_cache_size));
        assertEquals("缓存已清除 ", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());

        // nothing left to clear: no second question
        tap(root.findViewById(R.id.rl_clean));
        // The latest dialog is still the first one, so no second dialog was shown.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loggingOutForgetsTheUserAndLeavesOnlyTheLoginScreen() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        tap(root.findViewById(R.id.quitTv));
        Dialog confirm = shownDialog();
        assertEquals("确定要退出当前账号吗？", ((TextView) confirm.findViewById(R.id.infoTv)).getText().toString());
        // Cancelling neither finishes the screen nor starts another one.
        tap(confirm.findViewById(R.id.cancelTv));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(root.findViewById(R.id.quitTv));
        tap(shownDialog().findViewById(R.id.submitTv));
        // The default "x" is not returned, so the key is stored as an empty string rather than
        // being absent.
        assertEquals("", PreferenceUtils.getValue(screen, Datas.LOGGN_KEY, "x"));
        assertNull(Datas.TOKEN);
        assertNull(Datas.USER_CODE);
        assertNull(Datas.dataBean);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Only the two task flags are masked out, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(screen.isFinishing());
        // The logout entry is hidden once the user is signed out.
        assertEquals(View.GONE, root.findViewById(R.id.quitTv).getVisibility());
    }

    @Test
    public void accountDeletionIsAskedOnlyAfterAgreeingAndOnlyOnce() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        ShadowToast.reset();

        tap(root.findViewById(R.id.accountOutLl));
        Dialog agreement = shownDialog();
        assertTrue(((TextView) agreement.findViewById(R.id.infoTv)).getText().toString().contains("《注销协议》"));
        // Declining closes the agreement with no toast and no deletion request on the server.
        tap(agreement.findViewById(R.id.cancelTv));
        assertFalse(agreement.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(server.Profiles.deletionRequest(Datas.USER_CODE));

        tap(root.findViewById(R.id.accountOutLl));
        // Agreeing sends the request, and the server records it under the user's code.
        tap(shownDialog().findViewById(R.id.submitTv));
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("注销申请已提交，将在7个工作日内处理", ShadowToast.getTextOfLatestToast());
        assertEquals("DBox", server.Profiles.deletionRequest(Datas.USER_CODE));

        ShadowToast.reset();
        tap(root.findViewById(R.id.accountOutLl));
        // A second request for the same user is answered with the already-submitted toast.
        tap(shownDialog().findViewById(R.id.submitTv));
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您已提交过注销申请，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVersionRowChecksForANewerVersion() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View row = screen.findViewById(R.id.rl_check);
        // A release newer than the installed V1.9.3 is published before the tap.
        Releases.publish("1.9.4", "<p>新增设置页</p>", "");
        tap(row);
        // The first dialog shown after the tap is the loading dialog.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof ProgressDialog);
        // Waits until a different dialog, the update dialog, becomes the latest one and is
        // showing.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("V1.9.4", ((TextView) shownDialog().findViewById(R.id.title)).getText().toString());
        assertFalse(loading.isShowing());

        // A release equal to the installed version leads to the up-to-date toast.
        Releases.publish("1.9.3", "<p>修复已知问题</p>", "");
        ShadowToast.reset();
        tap(row);
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
