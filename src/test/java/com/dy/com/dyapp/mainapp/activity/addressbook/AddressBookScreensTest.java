/*
 * Drives the address book's people search, team list and team search under Robolectric against a
 * local server that is started once for the class. Each test signs in first, and afterwards both
 * token fields are cleared. The helpers work together: `row` forces a layout pass so a
 * `RecyclerView` has row views to read, `text` reads a `TextView` by id, and `click` taps a view
 * and then runs whatever the tap posted to the main looper. The search screens keep their entered
 * texts in `HistoryManager`, under each activity's simple class name. The tests check that history
 * as well as the intents the screens start.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.activity.message.PersonalinfoActivity;
import com.dy.com.dyapp.util.HistoryManager;
import com.dy.testing.AppServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import com.dy.testing.SignIn;

/** The address book's screens against the backend stand-in: search people (J19), my team (J18), search in the team (J20). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookScreensTest {

    /**
     * The server is shared by every test in the class, so it starts once before all of them and
     * stops once after all of them.
     */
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
        // 张伟, store manager of 北京一店 (ORG11)
        SignIn.as("13800000001");
    }

    /**
     * Both `Datas` classes carry a token, and both are blanked so that no test starts with the
     * previous test's sign-in.
     */
    @After
    public void signOut() {
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * A `RecyclerView` creates no row views until it is measured and laid out. An exact 1080 by
     * 20000 pass makes the list tall enough to lay out every row of these short lists, so
     * `findViewByPosition` finds the row; a position that is not laid out gives null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * `performClick` can post work to the main looper, and `idle` runs that work before the caller
     * asserts anything.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFindsPeopleKeepsTheHistoryAndOpensTheCard() throws Exception {
        // `setup` takes the activity through create, start and resume; with nothing saved yet, the
        // history block starts hidden.
        SearchAddressBookAndOrgActivity search = Robolectric.buildActivity(SearchAddressBookAndOrgActivity.class).setup().get();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_content).getVisibility());

        ((TextView) search.findViewById(R.id.searchEdt)).setText("李");
        click(search.findViewById(R.id.souTv));
        final RecyclerView results = search.findViewById(R.id.topContactsRcy);
        // The results arrive from the server asynchronously, so the test polls until the adapter
        // holds rows.
        AppServer.waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        View first = row(results, 0);
        assertEquals("李娜", text(first, R.id.pro_name_tv));
        assertEquals("北京一店", text(first, R.id.departmentTv));
        // The search text is stored under the key "SearchAddressBookAndOrgActivity" as soon as the
        // search runs.
        assertEquals(Arrays.asList("李"), HistoryManager.getInstance().getHistory("SearchAddressBookAndOrgActivity"));

        click(first);
        // The shadow hands back each started intent once, so this call consumes the card intent.
        Intent card = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonalinfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("U2001", card.getStringExtra("userCode"));

        // nobody matches: the no-data view; the text still goes into the history, newest first
        ((TextView) search.findViewById(R.id.searchEdt)).setText("赵");
        click(search.findViewById(R.id.souTv));
        // A search with no match shows the no-data view and hides the result list.
        AppServer.waitFor(() -> search.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // A new instance reads the saved history again: two tags, with the latest text, "赵", at
        // index 0.
        SearchAddressBookAndOrgActivity again = Robolectric.buildActivity(SearchAddressBookAndOrgActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history_content).getVisibility());
        TagFlowLayout tags = again.findViewById(R.id.historyRcy);
        assertEquals(2, tags.getChildCount());
        assertEquals("赵", ((TextView) tags.getChildAt(0)).getText().toString());
        // Clearing hides the history block and also empties the stored list, not just the view.
        click(again.findViewById(R.id.clear_all_records));
        assertEquals(View.GONE, again.findViewById(R.id.ll_history_content).getVisibility());
        assertTrue(HistoryManager.getInstance().getHistory("SearchAddressBookAndOrgActivity").isEmpty());
    }

    @Test
    public void searchingAnEmptyFieldAfterClearingTheHistoryShowsNoTags() throws Exception {
        // One entry is seeded before the screen is built, so the history block opens visible.
        HistoryManager.getInstance().saveHistory("SearchAddressBookAndOrgActivity", "李");
        SearchAddressBookAndOrgActivity search = Robolectric.buildActivity(SearchAddressBookAndOrgActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history_content).getVisibility());
        click(search.findViewById(R.id.clear_all_records));

        // the search button on an empty field goes back to the history, which is empty now
        click(search.findViewById(R.id.souTv));
        // With both the store and the field empty, the block stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_content).getVisibility());
    }

    @Test
    public void myTeamListsThePeopleOfMyOrganisationByPinyin() throws Exception {
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        final RecyclerView rv = team.findViewById(R.id.rv);
        // The adapter may be set only after the answer arrives, so it is checked for null before
        // its count is read.
        AppServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // 北京一店 has 张伟 (U1001) and 李娜 (U2001): L before Z
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("李娜", text(row(rv, 0), R.id.pro_name_tv));
        assertEquals("张伟", text(row(rv, 1), R.id.pro_name_tv));

        // Tapping the second row opens the card of that row's person, who is identified by
        // `userCode`.
        click(row(rv, 1));
        Intent card = shadowOf(team).getNextStartedActivity();
        assertEquals("U1001", card.getStringExtra("userCode"));

        // Tapping the search field does not edit it in place; it starts the team search screen.
        click(team.findViewById(R.id.searchEdt));
        assertEquals(SearchTeamActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamSearchLooksOnlyInMyOrganisation() throws Exception {
        SearchTeamActivity search = Robolectric.buildActivity(SearchTeamActivity.class).setup().get();
        // 王芳 works in 北京设计部, not in 北京一店
        ((TextView) search.findViewById(R.id.searchEdt)).setText("王");
        click(search.findViewById(R.id.souTv));
        // A name outside the signed-in user's organisation yields the no-data view, even though
        // the server knows that person.
        AppServer.waitFor(() -> search.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

        ((TextView) search.findViewById(R.id.searchEdt)).setText("李");
        click(search.findViewById(R.id.souTv));
        final RecyclerView results = search.findViewById(R.id.topContactsRcy);
        AppServer.waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("李娜", text(row(results, 0), R.id.pro_name_tv));
        // The team search keeps its own history key. Both searches, the empty one and the one that
        // matched, are stored, latest first.
        assertEquals(Arrays.asList("李", "王"), HistoryManager.getInstance().getHistory("SearchTeamActivity"));
    }
}
