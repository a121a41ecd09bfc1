package com.dy.com.dyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.mainapp.activity.login.LancherActivity;
import com.dy.com.dyapp.mainapp.activity.login.LoginActivity;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.lib_db.dao.PermissionUserDao;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchemlActivityTest {

    /**
     * The query is appended without encoding, so the values passed here must already be URL-safe.
     */
    private static Intent link(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("dbox://open?" + query));
        intent.setClassName(RuntimeEnvironment.getApplication(), SchemlActivity.class.getName());
        return intent;
    }

    private static Intent open(Intent intent) {
        SchemlActivity activity = Robolectric.buildActivity(SchemlActivity.class, intent).setup().get();
        // Every route is expected to finish the activity. getNextStartedActivity returns null when
        // nothing was started, and the callers' getComponent call would then throw.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void signedIn(String userCode, String userType) {
        // The saved reply holds only result, msg and a data object with code, token and userType.
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), Datas.LOGGN_KEY,
                "{\"result\":true,\"msg\":\"\",\"data\":{\"code\":\"" + userCode + "\",\"token\":\"t-1\",\"userType\":\"" + userType + "\"}}");
    }

    private static void mayEditClues() {
        Realm realm = Realm.getDefaultInstance();
        // Realm requires a transaction for any write to the default instance.
        realm.beginTransaction();
        PermissionUserDao right = new PermissionUserDao();
        right.setCode("p_clue_edit");
        right.setAndroidCode("clue_detai_edit");
        realm.copyToRealmOrUpdate(right);
        realm.commitTransaction();
    }

    @Test
    public void withoutALoginTheLinkLeadsToTheLogin() {
        Intent next = open(link("usercode=U1001&type=clue&businesscode=B1"));
        assertEquals("当前账号未登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLinkForAnotherUserLeadsToTheLogin() {
        signedIn("U2001", "user_jjgw");
        Intent next = open(link("usercode=U1001&type=clue&businesscode=B1"));
        assertEquals("与当前登录的账号不一致，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClueLinkOpensTheCluePageOfTheUsersKind() throws Exception {
        signedIn("U2001", "user_jjgw");
        mayEditClues();
        Intent link = link("usercode=U2001&type=clue&businesscode=B1");
        // another app may start it
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(link.getComponent(), 0).exported);
        Intent next = open(link);
        assertEquals(FlutterMainActivity.class.getName(), next.getComponent().getClassName());
        // For the user type user_jjgw the route is newcluesdianmian, and businesscode=B1 in the
        // link becomes paramJson {"code":"B1"}.
        assertEquals("newcluesdianmian", next.getStringExtra("route"));
        assertEquals("{\"code\":\"B1\"}", next.getStringExtra("paramJson"));
    }

    @Test
    public void withoutTheRightToEditCluesTheLinkLeadsToTheMainScreen() {
        signedIn("U2001", "user_jjgw");
        // This is the same login as the test above but without the permission row, so the activity
        // shows a toast and falls back to MainActivity.
        Intent next = open(link("usercode=U2001&type=clue&businesscode=B1"));
        assertEquals("当前账号没有该线索的编辑权限", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPushPayloadGoesToTheLauncher() {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), SchemlActivity.class.getName());
        // There is no data URI here: the payload extra alone sends the intent to the launcher, and
        // the string is passed on unchanged as "content".
        intent.putExtra("payload", "{\"msgtype\":\"msgType_DFPXS\",\"code\":\"C1\"}");
        Intent next = open(intent);
        assertEquals(LancherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"msgtype\":\"msgType_DFPXS\",\"code\":\"C1\"}", next.getStringExtra("content"));
        // Masking with the two flags lets other flags be set as well, while still requiring both
        // of these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
