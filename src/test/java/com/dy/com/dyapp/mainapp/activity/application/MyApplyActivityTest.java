/*
 * Follows the workbench from `MainActivity` into an application group's page and out to the
 * screens that its tiles start. Group and entry tiles are found by their visible label, and `tile`
 * climbs from that label to the `RecyclerView` item that takes the click. The intent recorded by
 * the main screen's shadow is passed on to build the group page, so the page receives exactly the
 * extras the workbench sent. The second test signs in as another user and checks that the sign-on
 * tiles open web pages whose address carries a ticket.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import static com.dy.testing.Screens.layout;
import static com.dy.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the page of an application group opened from the workbench: its sections, their entries as tiles with their to-do badges. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /**
     * Both token fields are blanked, so the next test signs in from scratch.
     */
    @After
    public void signOut() {
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * Climbs parent by parent from a label until the parent is a `RecyclerView`, and returns that
     * row view. The label must sit inside a `RecyclerView` row for the loop to end on a view.
     */
    private static View tile(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void aGroupTileOpensItsSectionsWhoseTilesOpenTheirEntries() throws Exception {
        SignIn.as("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.waitFor(() -> text(layout(main), "办公") != null);
        // Clicking the tile records an intent on the main screen's shadow; building the group page
        // from that intent hands it the group's extras.
        tile(text(layout(main), "办公")).performClick();
        MyApplyActivity screen = Robolectric.buildActivity(MyApplyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("办公", ((TextView) screen.findViewById(R.id.nameTv)).getText().toString());

        // The test waits for a badge text that shows only once the to-do counts have arrived.
        AppServer.waitFor(() -> text(layout(screen), "99+") != null);
        View root = layout(screen);
        assertNotNull(text(root, "营销"));
        assertNotNull(text(root, "日常"));
        assertNotNull(text(root, "考勤打卡"));
        // An entry with nothing to do hides its badge rather than showing zero.
        assertEquals(View.GONE, tile(text(root, "捷报")).findViewById(R.id.messageNum).getVisibility());
        // entries the user was not given do not show
        assertNull(text(root, "量房"));

        // This entry starts an activity in another module, so its class is checked by its name
        // string.
        tile(text(root, "开会活动")).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dy.module_acitivities.AcitivitiesCenter", opened.getComponent().getClassName());
    }

    @Test
    public void aSignOnTileBesideTheGroupsOpensItsPageWithTheSignOnLink() throws Exception {
        // This user's workbench holds the sign-on tiles beside the groups.
        SignIn.as("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.waitFor(() -> text(layout(main), "OKR目标") != null);
        assertNotNull(text(layout(main), "日志"));

        tile(text(layout(main), "OKR目标")).performClick();
        // The page starts only after a round trip to the server, so the test waits with `peek`,
        // which leaves the intent in place, and then takes it.
        AppServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent okr = shadowOf(main).getNextStartedActivity();
        assertEquals(TitaWebActivity.class.getName(), okr.getComponent().getClassName());
        assertEquals("OKR目标", okr.getStringExtra("title"));
        // The address must carry a sign-on ticket as a query parameter.
        assertTrue(okr.getStringExtra("url").contains("/sso-pages/tita?ticket="));

        tile(text(layout(main), "BI报表")).performClick();
        AppServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent bi = shadowOf(main).getNextStartedActivity();
        assertEquals(com.dy.com.dyapp.activity.BIWebActivity.class.getName(), bi.getComponent().getClassName());
        assertTrue(bi.getStringExtra("url").contains("/sso-pages/finebim?ticket="));
    }
}
