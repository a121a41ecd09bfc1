/*
 * Checks the organisation tree screen: its title, the tree loaded from the server, folding and
 * unfolding a branch by tapping the top node's title, and the search field opening the shared
 * search screen. Each tree label is found by its exact text under the current layout. A branch
 * that is folded away is no longer found, so `text` returning null shows that the branch is
 * hidden.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import static com.dy.testing.Screens.layout;
import static com.dy.testing.Screens.text;
import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17: the organisation tree as its own screen (twin of the address book's page). */
@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /**
     * Both token fields are blanked, so no sign-in carries over to the next test.
     */
    @After
    public void signOut() {
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /** The first shown TextView under root whose text is exactly text (hidden branches skipped). */
    @Test
    public void showsTheTreeFoldsABranchAndOpensTheSearch() throws Exception {
        // There is no per-test sign-in here, so the test signs in itself before building the
        // screen.
        SignIn.as("13800000001");
        OrganizationActivity screen = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        assertEquals("我的组织", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());

        // The tree loads asynchronously; the test waits until the top node's label shows.
        AppServer.waitFor(() -> text(layout(screen), "示例家居集团") != null);
        View root = layout(screen);
        assertNotNull(text(root, "华北分公司"));
        assertNotNull(text(root, "华东分公司"));
        assertEquals(View.GONE, screen.findViewById(R.id.noData).getVisibility());

        // the company's title folds its branch away, and a second tap opens it again
        View title = (View) text(root, "示例家居集团").getParent();
        // The tap goes to the label's parent, the title row. The layout is read again after each
        // tap so that the fold is seen.
        tap(title);
        assertNull(text(layout(screen), "华北分公司"));
        tap(title);
        assertNotNull(text(layout(screen), "华北分公司"));

        // Tapping the search field starts the same search screen that the address book uses.
        tap(screen.findViewById(R.id.searchEdt));
        assertEquals(SearchAddressBookAndOrgActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
