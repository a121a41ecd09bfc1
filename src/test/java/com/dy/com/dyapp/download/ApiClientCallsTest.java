/*
 * Runs ApiClient's callback request and update check against AppServer, which starts once for the
 * whole class. Releases sets the published version and records the calls that were dialed. Each
 * test starts a HostActivity, calls ApiClient, and polls with AppServer.waitFor until a toast, an
 * event or a dialog appears. The update tests cover a published 1.9.3, for which no dialog shows,
 * a newer 1.9.4 that downloads to 100%, a download that fails, and back pressed on the update
 * dialog. signOut clears both TOKEN fields after every test.
 */
package com.dy.com.dyapp.download;

import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.event.TipInfoEvent;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.dy.testing.SignIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Releases;

/** J9 click-to-call and J8 the update check of ApiClient (the package's install is an outside host). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @After
    public void signOut() {
        // Resets both token fields after each test, so a later test does not run as the user that
        // SignIn.as set up.
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * Counts TipInfoEvents; the polling lambda reads the count.
     */
    public static class Tips {
        int seen;

        @Subscribe
        public void on(TipInfoEvent event) {
            seen++;
        }
    }

    @Test
    public void callBackIsAskedForTheSignedInUser() throws Exception {
        SignIn.as("13800000001");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        ApiClient.getInstance().requestCallback(host, "13800000002");
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求已提交，马上会有来电，请注意接听!", ShadowToast.getTextOfLatestToast());
        // The recorded call pairs the signed-in user's code, U1001, with the number that was asked
        // for.
        assertEquals("U1001->13800000002", Releases.dialed().get(0));

        // Clears the first toast so that the next wait does not stop on it at once.
        ShadowToast.reset();
        ApiClient.getInstance().requestCallback(host, "12");
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("电话号码不正确", ShadowToast.getTextOfLatestToast());
        // The rejected number "12" adds no entry, so only the first call was placed.
        assertEquals(1, Releases.dialed().size());
    }

    @Test
    public void sameVersionOnlyTellsThereIsNothingNew() throws Exception {
        Releases.publish("1.9.3", "<p>修复已知问题</p>", "");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Tips tips = new Tips();
        EventBus.getDefault().register(tips);
        // Remembers the latest dialog before the check, so the identity comparison at the end
        // shows that no new dialog was shown.
        Dialog before = ShadowDialog.getLatestDialog();

        ApiClient.getInstance().checkAppVersion(host, "test", false);
        AppServer.waitFor(() -> tips.seen == 1);
        EventBus.getDefault().unregister(tips);
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void newerVersionShowsTheUpdateAndStartsTheDownload() throws Exception {
        Releases.publish("1.9.4", "<p>新增设置页</p>", "https://download.example/apk/dyapp-1.9.4.apk");
        // Storage is granted so the download can write without asking. The back-key test grants
        // nothing because it never downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        ApiClient.getInstance().checkAppVersion(host, "test", false);
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.9.4", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The HTML release note is shown as plain text below a header line; trim removes the
        // whitespace around it.
        assertEquals("新版本特性:\n\n新增设置页", ((TextView) dialog.findViewById(R.id.updateInfo)).getText().toString().trim());

        tap(dialog.findViewById(R.id.promptlyUpdate));
        TextView sum = dialog.findViewById(R.id.sum_tv);
        // The download is finished once the progress label reads "100%", and after that the button
        // offers to open the installer.
        AppServer.waitFor(() -> "100%".equals(sum.getText().toString()));
        assertEquals("打开安装", ((TextView) dialog.findViewById(R.id.promptlyUpdate)).getText().toString());
    }

    @Test
    public void aFailedDownloadLetsTheUserTryAgain() throws Exception {
        // The download from this url fails, so the button should switch to its retry text.
        Releases.publish("1.9.4", "<p>新增设置页</p>", "https://download.example/removed/dyapp-1.9.4.apk");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ApiClient.getInstance().checkAppVersion(host, "test", false);
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.promptlyUpdate);

        tap(button);
        AppServer.waitFor(() -> "下载失败，点击重试".equals(button.getText().toString()));
        // After the failure the button stays clickable, so the user can start the download again.
        assertTrue(button.isClickable());
    }

    @Test
    public void backOnTheUpdateAsksFirstAndKeepsItOpenIfNotConfirmed() throws Exception {
        Releases.publish("1.9.4", "<p>新增设置页</p>", "https://download.example/apk/dyapp-1.9.4.apk");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ApiClient.getInstance().checkAppVersion(host, "test", false);
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();

        // Both halves of the key press are sent, and the result is only checked after the UP
        // event.
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The latest dialog is now the confirmation, while the update dialog is still showing
        // beneath it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消更新吗？", ((TextView) confirm.findViewById(R.id.infoTv)).getText().toString());
        assertTrue(update.isShowing());
        // Cancelling the confirmation leaves the update dialog open.
        tap(confirm.findViewById(R.id.cancelTv));
        assertTrue(update.isShowing());
    }
}
