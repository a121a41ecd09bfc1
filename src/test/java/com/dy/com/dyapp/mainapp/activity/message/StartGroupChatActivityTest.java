/*
 * Tests the start-chat screen. It covers the frequent-contact list loaded for the signed-in user,
 * the search and team entries, and the empty view shown when there are none. One test signs in as
 * a user with three contacts and reads rows by adapter position through row; the other signs in as
 * a user with none. signOut resets both token copies after every test.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.activity.addressbook.MyTeamActivity;
import com.dy.com.dyapp.mainapp.activity.addressbook.SearchAddressBookAndOrgActivity;
import com.dy.testing.AppServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dy.testing.SignIn;

/** The start-chat screen against the backend stand-in: frequent contacts, search and my team. */
@RunWith(RobolectricTestRunner.class)
public class StartGroupChatActivityTest {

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
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * Lays the list out 20000 pixels tall, so every row is bound, then looks up the view at an
     * adapter position. The result is null when that position has no view.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsMyFrequentContactsAndOpensSearchAndTeam() throws Exception {
        // 张伟 (U1001): frequent contacts 李娜, 王芳, 陈静
        SignIn.as("13800000001");
        StartGroupChatActivity screen = Robolectric.buildActivity(StartGroupChatActivity.class).setup().get();
        assertEquals("发起聊天", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        final RecyclerView list = screen.findViewById(R.id.topContactsRcy);
        // Waits for any items, then checks the exact count, so a wrong count fails at once instead
        // of timing out.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("李娜", ((TextView) row(list, 0).findViewById(R.id.pro_name_tv)).getText().toString());
        assertEquals("陈静", ((TextView) row(list, 2).findViewById(R.id.pro_name_tv)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.noData).getVisibility());

        click(screen.findViewById(R.id.clear));
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchAddressBookAndOrgActivity.class.getName(), search.getComponent().getClassName());

        // the team screen gets the organisation of the last contact listed (陈静, 华东分公司)
        click(screen.findViewById(R.id.teamLl));
        Intent team = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), team.getComponent().getClassName());
        // The team screen receives that contact's organisation code in the orgCodes extra.
        assertEquals("ORG2", team.getStringExtra("orgCodes"));
    }

    @Test
    public void withoutFrequentContactsShowsTheEmptyView() throws Exception {
        // 刘洋 has no frequent contacts
        SignIn.as("13800000004");
        StartGroupChatActivity screen = Robolectric.buildActivity(StartGroupChatActivity.class).setup().get();
        // An empty list answer shows the noData view and hides the list.
        AppServer.waitFor(() -> screen.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.topContactsRcy).getVisibility());
    }
}
