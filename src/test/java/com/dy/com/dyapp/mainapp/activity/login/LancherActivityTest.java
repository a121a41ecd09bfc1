package com.dy.com.dyapp.mainapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.com.dyapp.util.SignatureUtils;
import com.dy.testing.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher. Its signing check stays in force, and a build run under Robolectric is not signed
 * with the official certificate: the launcher shows the warning and goes no further. Of what lies
 * behind the check, the preload's answer and the route it takes are reached here through the
 * launcher's own subscriber; the consent dialog and the push payload branch (private methods
 * called only past the check) are not reachable (the dialog itself: PrivateInfoDialogTest; the
 * payload routing: PluginUtilsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LancherActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    static LancherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), LancherActivity.class.getName());
        return Robolectric.buildActivity(LancherActivity.class, intent).setup().get();
    }

    @Test
    public void anUnofficialSignatureStopsTheStartWithAWarning() {
        // a build signed with a certificate of its own
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee".getBytes())};
        String sha1 = SignatureUtils.getSha1(RuntimeEnvironment.getApplication());
        assertNotEquals("97:2D:E8:1A:99:08:81:F3:EC:31:2B:B5:96:8D:F5:32:04:36:57:11", sha1);

        LancherActivity activity = launch();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("警告", shadowOf(warning).getTitle().toString());
        assertEquals("签名不同，您正在使用盗版应用，请使用官方版本", shadowOf(warning).getMessage().toString());
        assertEquals("退出", warning.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(warning).isCancelable());
        // nothing behind the check ran: no consent dialog, no screen started, nothing stored
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse((boolean) PreferenceUtils.getValue(activity, LancherActivity.IS_CONSENT_POLICY, false));
    }

    @Test
    public void anUnsignedBuildIsStoppedToo() {
        launch();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("签名不同，您正在使用盗版应用，请使用官方版本", shadowOf(warning).getMessage().toString());
    }

    @Test
    public void theDictionariesLoadedLeadToTheLoginWithoutASavedLogin() throws Exception {
        LancherActivity activity = launch();
        ApiClient.getInstance().loadDictionaries(activity, "LancherActivity");
        AppServer.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDictionariesLoadedLeadToTheMainScreenWithASavedLogin() throws Exception {
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), Datas.LOGGN_KEY,
                "{\"result\":true,\"msg\":\"\",\"data\":{\"code\":\"U2001\",\"token\":\"t-1\",\"userType\":\"user_jjgw\",\"mobile\":\"13800000002\"}}");
        LancherActivity activity = launch();
        ApiClient.getInstance().loadDictionaries(activity, "LancherActivity");
        AppServer.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U2001", Datas.USER_CODE);
    }
}
