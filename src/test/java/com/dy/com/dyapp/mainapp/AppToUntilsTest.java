/*
 * Exercises AppToUntils.gotoIntent, which turns a workbench tile into a started screen. The tile
 * is a PermissionUserDao built in memory, and the target can be a native screen, the Flutter
 * activity with a route, a web page carrying the token, an installed third-party app, or a toast
 * for an unknown code. Before each test a server session is opened, and its token and user code
 * are copied into both Datas classes. The started intent is read off the host activity's shadow,
 * and opened() polls because some targets are only known after a server round trip.
 */
package com.dy.com.dyapp.mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.dy.com.dyapp.data.Datas;
import com.dy.lib_db.dao.PermissionUserDao;
import com.dy.lib_global.Url;
import com.dy.module_acitivities.AcitivitiesCenter;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;


import server.Sessions;

/**
 * The tile dispatcher (J4 of 1-dyapp-core.md) against the backend stand-in. AppToUntils is loaded
 * by name: until the screens it opens are in the build it is not, and these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppToUntilsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    private String token;
    private HostActivity host;

    @Before
    public void signIn() {
        // Sessions.open returns the token at index 0 and the user code at index 1. Both Datas
        // classes get them because the dispatch paths read either one.
        String[] session = Sessions.open("13800000001");
        token = session[0];
        Datas.TOKEN = token;
        Datas.USER_CODE = session[1];
        com.dy.lib_global.Datas.TOKEN = token;
        com.dy.lib_global.Datas.USER_CODE = session[1];
        // The host is the context gotoIntent starts from, and its shadow records every intent
        // started through it.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void signOut() {
        // Clears the token so a signed-in state does not carry into other tests; USER_CODE is left
        // as it is.
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /** Taps a tile with this androidCode (and router link) through AppToUntils.gotoIntent. */
    private void tap(String androidCode, String routerLink) throws Exception {
        // Only the fields the dispatch reads are filled. pageName gets a prefix so the expected
        // title shows it comes from pageName and not from label.
        PermissionUserDao tile = new PermissionUserDao();
        tile.setAndroidCode(androidCode);
        tile.setPageName("页面" + androidCode);
        tile.setLabel(androidCode);
        tile.setRouterLink(routerLink);
        AppToUntils.getInstance().gotoIntent(host, tile);
    }

    private Intent opened() throws Exception {
        // peek leaves the intent queued and get then removes it, so the next tap's opened() sees
        // only its own intent.
        AppServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void nativeAndFlutterEntriesOpenTheirScreens() throws Exception {
        tap("activitiesCenter", null);
        assertEquals(AcitivitiesCenter.class.getName(), opened().getComponent().getClassName());

        tap("myLog", null);
        assertEquals("com.dy.module_everything.activity.MyLogHomePageActivity", opened().getComponent().getClassName());

        // The tile code "rankinglist" opens the Flutter route "rankingList", so the route name
        // does not simply copy the tile code.
        tap("rankinglist", null);
        Intent flutter = opened();
        assertEquals("com.dy.com.dyapp.flutter.FlutterMainActivity", flutter.getComponent().getClassName());
        assertEquals("rankingList", flutter.getStringExtra("route"));
    }

    @Test
    public void timeCardOpensTheSignedInAttendancePage() throws Exception {
        tap("TimeCard", null);
        Intent flutter = opened();
        assertEquals("TimeCard", flutter.getStringExtra("route"));
        String url = new JSONObject(flutter.getStringExtra("paramJson")).getString("url");
        // The URL has to carry a ticket from the server, which is why opened() waits instead of
        // reading the intent at once.
        assertTrue(url, url.contains("/sso-pages/ehrm?ticket="));
    }

    @Test
    public void tokenPagesCarryAFreshToken() throws Exception {
        tap("accountList", "account/list");
        Intent web = opened();
        assertEquals("com.dy.com.dyapp.mainapp.activity.application.TitaWebActivity", web.getComponent().getClassName());
        // Worked example: the URL is MAIN_SERVICE + "/" + routerLink + "?token=" + the current
        // session token, type is 5, and the title is the pageName "页面accountList".
        assertEquals(Url.MAIN_SERVICE + "/account/list?token=" + token, web.getStringExtra("url"));
        assertEquals(5, web.getIntExtra("type", 0));
        assertEquals("页面accountList", web.getStringExtra("title"));

        tap("quoteList", "quote/list");
        web = opened();
        // quoteList follows the same web path but also sets hideTitle to true.
        assertTrue(web.getBooleanExtra("hideTitle", false));
    }

    @Test
    public void anUnknownEntryIsStillInDevelopment() throws Exception {
        // An unknown code starts no activity; the only sign of the tap is the toast.
        tap("noSuchEntry", null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("还在开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theYunkeTileOpensTheInstalledYunkeApp() throws Exception {
        // Installs a package and a launcher ResolveInfo for it, so the package manager can find a
        // launch intent. Without the resolve info, no launcher activity would be found for that
        // package.
        PackageInfo yunke = new PackageInfo();
        yunke.packageName = "com.yunke.enterprisep";
        yunke.applicationInfo = new ApplicationInfo();
        yunke.applicationInfo.packageName = yunke.packageName;
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = yunke.packageName;
        main.activityInfo.name = "com.yunke.enterprisep.MainActivity";
        ShadowPackageManager packages = shadowOf(host.getPackageManager());
        packages.installPackage(yunke);
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(yunke.packageName), main);

        tap("yunke", null);
        assertEquals("com.yunke.enterprisep.MainActivity", opened().getComponent().getClassName());
    }
}
