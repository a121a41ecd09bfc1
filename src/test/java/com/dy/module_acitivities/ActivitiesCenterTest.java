/*
 * Drives the activity centre list and an activity's details screen against the local server.
 * Before each test a session for a fixed phone number is opened, and its token is put in
 * Datas.TOKEN, where requests pick it up. After the test the token is cleared again. The list test
 * waits for the first page, loads one more page, then lays the list out so row 0 exists and can be
 * clicked. The details test opens a screen by activity code and checks the fields filled from the
 * reply.
 */
package com.dy.module_acitivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Sessions;

/** The activity centre (J1) and an activity's details (J2) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** Keeps a signed-in session's token where NetManage reads it. */
    @Before
    public void signIn() {
        // Sessions.open returns an array whose first element is the token.
        Datas.TOKEN = Sessions.open("13800000001")[0];
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
    }

    /**
     * Rows exist only once the list is measured and laid out; the fixed 20000-pixel height lets
     * every loaded row be placed, so findViewByPosition can return it.
     */
    private static View row(XRecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listPagesAndOpensTheTappedActivity() throws Exception {
        AcitivitiesCenter center = Robolectric.buildActivity(AcitivitiesCenter.class).setup().get();
        final XRecyclerView list = center.findViewById(R.id.activities_recycler_view);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first page brings exactly 10 items, and the empty-state view stays hidden.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, center.findViewById(R.id.noData).getVisibility());

        // onLoadMore is called directly; the second page adds 2 items, for 12 in all.
        center.onLoadMore();
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(12, list.getAdapter().getItemCount());

        View first = row(list, 0);
        assertEquals("年终焕新季", ((TextView) first.findViewById(R.id.activities_item_title)).getText().toString());
        // Tapping the row's group starts ActivitiesDetails, with the activity code ACT001 passed
        // as "strCode".
        first.findViewById(R.id.item_group).performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(ActivitiesDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACT001", opened.getStringExtra("strCode"));
    }

    @Test
    public void detailsShowTheActivityFromItsCode() throws Exception {
        // "strName" supplies the title, and "strCode" selects the activity to load.
        Intent intent = new Intent().putExtra("strCode", "ACT004").putExtra("strName", "厨卫升级月");
        ActivitiesDetails details = Robolectric.buildActivity(ActivitiesDetails.class, intent).setup().get();
        final TextView times = details.findViewById(R.id.details_times);
        AppServer.waitFor(() -> times.getText().length() > 0);
        // Draining the main looper runs the UI updates posted after the reply, so the other fields
        // are filled by the time they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("厨卫升级月", ((TextView) details.findViewById(R.id.title_tv)).getText().toString());
        // The screen shows the fields with six leading spaces, so the expected strings include
        // them.
        assertEquals("      2026-04-01 00:00:00 ~ 2026-04-28 23:59:59", times.getText().toString());
        // two stores apply: only the first is named
        assertEquals("      北京一店", ((TextView) details.findViewById(R.id.details_company)).getText().toString());
        assertEquals("      门店", ((TextView) details.findViewById(R.id.details_desc)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.details_contents)).getText().toString().contains("橱柜台面买一送一"));
    }
}
