/*
 * Shows a single victory report, chosen by code, against a test server started once for the class.
 * The tests check its text lines, icons, the like button's states, the like count seen by the
 * report's owner, a missing report, and the event posted on leaving. Before each test, four
 * user-type dictionary entries are written to the local database so the report can look up its job
 * titles. After each test the Datas session is blanked. open builds the screen, waits until the
 * first line has text, then drains the main looper so that work posted after the load has run.
 */
package com.dy.newsvictory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DictionarieDao;
import com.dy.lib_global.Datas;
import com.dy.newsvictory.eventbus.RefreshEvent;
import com.dy.testing.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Sessions;

/** A victory report (J3): its lines, the like and its reload, and what the report's owner sees. */
@RunWith(RobolectricTestRunner.class)
public class NewsVictoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** The user types the report looks up in the stored dictionary, as the login stores them. */
    @Before
    public void storeUserTypes() {
        String[][] types = {{"user_jjgw", "家居顾问"}, {"user_sjs", "设计师"}, {"user_dsjl", "电商经理"}, {"user_dz", "店长"}};
        for (String[] t : types) {
            // Each entry uses the type key as both key and code, has status 1, and is filed under
            // the type "userType". All four are written again before every test.
            DictionarieDao dao = new DictionarieDao();
            dao.setKey(t[0]);
            dao.setCode(t[0]);
            dao.setName(t[1]);
            dao.setType("userType");
            dao.setStatus(1);
            DBUtils.getInstance().copyToRealmOrUpdate(dao);
        }
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
        Datas.NAME = "";
    }

    /** Signs in as the first job of the person with this phone, as the login leaves Datas. */
    private static void signIn(String mobile, String name) {
        String[] session = Sessions.open(mobile);
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
        Datas.NAME = name;
    }

    private static NewsVictoryActivity open(String code) throws Exception {
        Intent intent = new Intent().putExtra("code", code);
        final NewsVictoryActivity act = Robolectric.buildActivity(NewsVictoryActivity.class, intent).setup().get();
        final TextView first = act.findViewById(R.id.firstTv);
        // Every report that loads fills firstTv, so this wait marks the end of loading. The
        // missing-report test builds its activity directly instead of using open.
        AppServer.waitFor(() -> first.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private static String text(NewsVictoryActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static int image(NewsVictoryActivity act, int id) {
        // An icon is identified by the resource id its drawable was created from, which the shadow
        // records.
        return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void reportShowsItsLinesAndTheLikeIsRecordedAndReloaded() throws Exception {
        signIn("13800000001", "张伟");
        final NewsVictoryActivity act = open("VR001");

        assertEquals("北京一店签约整装大单", text(act, R.id.victoryTitleTv));
        assertEquals(R.mipmap.newsvictory_sign, image(act, R.id.victorySignIv));
        // A signing report hides the money row. The team fills the first three lines and the
        // customer the fourth.
        assertEquals(View.GONE, act.findViewById(R.id.moneyLl).getVisibility());
        assertEquals("恭喜家居顾问 : 李娜", text(act, R.id.firstTv));
        assertEquals("恭喜电商精英 : 刘洋", text(act, R.id.secondTv));
        assertEquals("恭喜设计师 : 王芳", text(act, R.id.thirdTv));
        assertEquals("签约客户：赵先生", text(act, R.id.fourTv));
        assertEquals("感谢团队的共同努力！", text(act, R.id.tipTv));

        // not the owner: the like icon, not yet liked
        final ImageView zan = act.findViewById(R.id.dianZanIv);
        assertEquals(View.VISIBLE, zan.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.hasZanTv).getVisibility());
        // The like state comes back separately from the report, so the test waits until the icon
        // is both unliked and clickable.
        AppServer.waitFor(() -> shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_unzan && zan.isClickable());

        zan.performClick();
        // The tap disables the icon at once, before the server replies, and it stays disabled once
        // the like succeeds.
        assertFalse(zan.isClickable());
        AppServer.waitFor(() -> shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_zan);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(zan.isClickable());

        // opened again, the server remembers this user's like
        final ImageView again = open("VR001").findViewById(R.id.dianZanIv);
        AppServer.waitFor(() -> shadowOf(again.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_zan);
        assertFalse(again.isClickable());

        // the owner sees the two earlier likes plus this one
        signIn("13800000002", "李娜");
        NewsVictoryActivity owner = open("VR001");
        assertEquals(View.VISIBLE, owner.findViewById(R.id.hasZanTv).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.dianZanIv).getVisibility());
        // The owner gets a count text instead of a like icon. The count is 3: the two seeded likes
        // plus the one just made.
        assertEquals("已收到3个赞", text(owner, R.id.hasZanTv));
    }

    @Test
    public void aCollectionShowsTheMoneyRowAndTheOwnerItsLikes() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryActivity act = open("VR002");

        // A collection report uses its own sign icon and shows the money row with the amount.
        assertEquals(R.mipmap.newsvictory_collect, image(act, R.id.victorySignIv));
        assertEquals(View.VISIBLE, act.findViewById(R.id.moneyLl).getVisibility());
        assertEquals("128000元", text(act, R.id.moneyTv));
        // Here the signed-in user owns the report, which is why the count is shown and the like
        // icon is GONE.
        assertEquals("恭喜店长 : 张伟", text(act, R.id.firstTv));
        assertEquals("恭喜市拓精英 : 刘洋", text(act, R.id.secondTv));
        assertEquals("签约客户：钱女士", text(act, R.id.thirdTv));
        assertEquals("已收到3个赞", text(act, R.id.hasZanTv));
        assertEquals(View.GONE, act.findViewById(R.id.dianZanIv).getVisibility());
    }

    @Test
    public void withoutATeamTheCustomerTakesTheFirstLine() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryActivity act = open("VR003");
        // With no team, the customer takes the first line and the second line stays empty.
        assertEquals("签约客户：孙先生", text(act, R.id.firstTv));
        assertEquals("", text(act, R.id.secondTv));
    }

    @Test
    public void aLargeTeamFillsFourLinesAndTheCustomerTheFifth() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryActivity act = open("VR004");
        assertEquals("恭喜电商精英 : 刘洋", text(act, R.id.firstTv));
        assertEquals("恭喜电商经理 : 陈静", text(act, R.id.secondTv));
        assertEquals("恭喜家居顾问 : 李娜", text(act, R.id.thirdTv));
        // The fourth line is checked only by how it starts and ends.
        assertTrue(text(act, R.id.fourTv).startsWith("恭喜店长"));
        assertTrue(text(act, R.id.fourTv).endsWith("张伟"));
        assertEquals("签约客户：周女士", text(act, R.id.fiveTv));

        // already liked by this user (seed): the like icon is lit and does not take taps
        final ImageView zan = act.findViewById(R.id.dianZanIv);
        // The seed already holds this user's like, so the icon is lit and never becomes clickable.
        AppServer.waitFor(() -> shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_zan);
        assertFalse(zan.isClickable());
    }

    @Test
    public void aReportThatIsGoneShowsTheServersMessage() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryActivity act = Robolectric.buildActivity(NewsVictoryActivity.class,
                new Intent().putExtra("code", "VR999")).setup().get();
        // For an unknown code, the server's message is shown as a toast and the title stays empty.
        AppServer.waitFor(() -> "捷报不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(act, R.id.victoryTitleTv));
    }

    @Test
    public void aSecondLikeIsRefusedAndTheIconTakesTapsAgain() throws Exception {
        signIn("13800000001", "张伟");
        // Two screens on the same report both start unliked. The second screen likes it first, so
        // the first screen's tap arrives after the like is already stored.
        NewsVictoryActivity first = open("VR005");
        final ImageView firstZan = first.findViewById(R.id.dianZanIv);
        AppServer.waitFor(() -> firstZan.isClickable() && shadowOf(firstZan.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_unzan);

        // the same report liked meanwhile on a second screen
        NewsVictoryActivity second = open("VR005");
        final ImageView secondZan = second.findViewById(R.id.dianZanIv);
        AppServer.waitFor(() -> secondZan.isClickable());
        secondZan.performClick();
        AppServer.waitFor(() -> shadowOf(secondZan.getDrawable()).getCreatedFromResId() == R.mipmap.newsvictory_zan);

        // the first screen's like is refused: the message shows and the icon takes taps again
        firstZan.performClick();
        // The icon is disabled at the tap and is enabled again once the refusal message has come
        // back.
        assertFalse(firstZan.isClickable());
        AppServer.waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(firstZan.isClickable());
    }

    public static class Listener {
        final List<RefreshEvent> events = new ArrayList<>();

        @Subscribe
        public void onRefresh(RefreshEvent event) {
            events.add(event);
        }
    }

    @Test
    public void theBackArrowAsksTheMessageListToRefresh() throws Exception {
        signIn("13800000001", "张伟");
        NewsVictoryActivity act = open("VR003");
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        // The finally block takes the listener off the shared default bus even if the click
        // throws, so it cannot catch events from later tests.
        try {
            act.findViewById(R.id.leftIv).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // The back arrow posts exactly one refresh event and also finishes the screen.
        assertEquals(1, listener.events.size());
        assertTrue(act.isFinishing());
    }
}
