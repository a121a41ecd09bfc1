/*
 * Checks the victory-report message list against a test server that is started once for the class.
 * Each test signs in by writing a server session into the global Datas fields before it builds the
 * list screen. signOut blanks those fields after every test, so no session leaks into the next
 * one. The list is measured and laid out by hand on a very tall area. Every loaded row is then
 * attached for findViewByPosition, and the last row is on screen, so an idle scroll state asks for
 * the next page.
 */
package com.dy.newsvictory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Sessions;

/** The victory-report message list (J4): pages of 20, read and unread rows, a tap opens the report. */
@RunWith(RobolectricTestRunner.class)
public class NewsVictoryListTest {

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
        Datas.USER_CODE = "";
        Datas.NAME = "";
    }

    private static void signIn(String mobile, String name) {
        // Sessions.open returns the token at index 0 and the user code at index 1, and they are
        // copied into Datas in that order.
        String[] session = Sessions.open(mobile);
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
        Datas.NAME = name;
    }

    private static void layOut(XRecyclerView list) {
        // At 40000 px tall, a 20-row page fits completely. Its last row is therefore visible, and
        // that is how the list counts as scrolled to its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    private static View row(XRecyclerView list, int position) {
        layOut(list);
        // The list is laid out again before each lookup, because new data or a rebind since the
        // last pass would otherwise leave stale or missing row views.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesAndOpensTheTappedReport() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryListAcitivty act = Robolectric.buildActivity(NewsVictoryListAcitivty.class).setup().get();
        final XRecyclerView list = act.findViewById(R.id.messageRcy);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A full first page holds exactly 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.noData).getVisibility());

        // newest first; VR002 was already read by this user, VR001 not
        View first = row(list, 0);
        assertEquals("营销捷报", text(first, R.id.titleTv));
        assertEquals("李娜：北京一店签约整装大单", text(first, R.id.infoTv));
        // The visible dot marks an unread row. Row 1 is read, so its dot is INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ovalIv).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.ovalIv).getVisibility());

        // scrolled to the end: the second page (2 more) is appended
        layOut(list);
        // Calling the idle callback directly stands in for a scroll that comes to rest at the
        // bottom, which is when the list asks for more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 20);
        // The second page adds 2 rows. A page shorter than 20 tells the list there is nothing
        // further.
        assertEquals(22, list.getAdapter().getItemCount());
        // a short page ends the loading: scrolling again asks for nothing more
        layOut(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Idling the main looper, sleeping, then idling again gives any stray request time to come
        // back and be delivered. The count staying at 22 shows none was sent.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, list.getAdapter().getItemCount());

        // a tap marks the row read and opens its report
        row(list, 0).performClick();
        // The row is looked up again after the click, since the tap's rebind may have replaced the
        // view.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.ovalIv).getVisibility());
        Intent opened = shadowOf(act).getNextStartedActivity();
        assertEquals(NewsVictoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("VR001", opened.getStringExtra("code"));

        // a pull to refresh starts again from the first page
        list.refresh();
        // A refresh replaces the rows instead of appending, so the count drops back to 20.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aPullToRefreshAfterTheLastPageLetsTheListLoadMoreAgain() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryListAcitivty act = Robolectric.buildActivity(NewsVictoryListAcitivty.class).setup().get();
        final XRecyclerView list = act.findViewById(R.id.messageRcy);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // the short second page ends the loading
        layOut(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 20);
        // The full total is recorded after the short second page, for comparison once paging
        // resumes.
        final int all = list.getAdapter().getItemCount();

        // a pull to refresh brings a full first page again, so scrolling to its end loads the rest
        list.refresh();
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
        layOut(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // After the refresh, loading more works again and reaches the same total as before.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == all);
    }

    @Test
    public void aLikeMessageOpensTheLikedReport() throws Exception {
        // 李娜 likes 张伟's report VR009 on its screen
        signIn("13800000002", "李娜");
        // The second user likes a report that belongs to the first user, so a like notice exists
        // before the first user's list is opened.
        NewsVictoryActivity report = Robolectric.buildActivity(NewsVictoryActivity.class,
                new Intent().putExtra("code", "VR009")).setup().get();
        final ImageView zan = report.findViewById(R.id.dianZanIv);
        AppServer.waitFor(() -> ((TextView) report.findViewById(R.id.victoryTitleTv)).getText().length() > 0 && zan.isClickable());
        zan.performClick();
        // Waiting for the lit icon shows the server has recorded the like before the session is
        // switched.
        AppServer.waitFor(() -> shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_zan);

        // 张伟 finds the like on top of his list; it leads to the liked report
        signIn("13800000001", "张伟");
        NewsVictoryListAcitivty act = Robolectric.buildActivity(NewsVictoryListAcitivty.class).setup().get();
        final XRecyclerView list = act.findViewById(R.id.messageRcy);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        assertEquals("点赞通知", text(first, R.id.titleTv));
        assertEquals("李娜赞了你的捷报：褚先生签约成功", text(first, R.id.infoTv));
        first.performClick();
        Intent opened = shadowOf(act).getNextStartedActivity();
        assertEquals("VR009", opened.getStringExtra("code"));
    }

    @Test
    public void theBackArrowClosesTheList() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryListAcitivty act = Robolectric.buildActivity(NewsVictoryListAcitivty.class).setup().get();
        act.findViewById(R.id.leftIv).performClick();
        // The back arrow finishes the list activity.
        assertEquals(true, act.isFinishing());
    }
}
