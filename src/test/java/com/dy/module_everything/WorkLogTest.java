package com.dy.module_everything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.ratingstar.RatingStarView;
import com.google.android.material.tabs.TabLayout;
import com.dy.lib_global.Datas;
import com.dy.module_everything.activity.MyLogHomePageActivity;
import com.dy.module_everything.activity.ReleaseLog;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommentDetailInclude;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Sessions;
import server.WorkLogs;

/** The work log: writing today's log (J8), the own and another's calendar with the day's log (J1, J2), likes (J5). */
@RunWith(RobolectricTestRunner.class)
public class WorkLogTest {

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
        String[] session = Sessions.open("13800000001");
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
    }

    private static TextView text(CommentDetailInclude include, int id) {
        return include.findViewById(id);
    }

    @Test
    public void writingTodaysLogPublishesIt() throws Exception {
        WorkLogs.clear("U1001", WorkLogs.today());
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        MyToolbar toolbar = release.findViewById(R.id.mytoolbar);
        ViewGroup group = toolbar.getLayoutGroup();
        TextView publish = (TextView) group.getChildAt(group.getChildCount() - 1);
        assertEquals("发布", publish.getText().toString());
        assertTrue(!publish.isEnabled());

        ((TextView) release.findViewById(R.id.mentionedit)).setText("今天完成门店盘点");
        assertTrue(publish.isEnabled());
        publish.performClick();
        AppServer.waitFor(release::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject log = WorkLogs.of("U1001", WorkLogs.today());
        assertNotNull(log);
        assertEquals("今天完成门店盘点", log.get("content").getAsString());
        assertEquals(2, log.get("status").getAsInt());
    }

    @Test
    public void myCalendarOpensOnTodaysLogAndRecordsTheRead() throws Exception {
        long id = WorkLogs.write("U1001", WorkLogs.today(), "巡店三家，整理库存");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        AppServer.waitFor(() -> "巡店三家，整理库存".equals(text(include, R.id.calendar_list_comments).getText().toString()));

        assertEquals("张伟", text(include, R.id.calendar_list_name).getText().toString());
        assertEquals("店长", text(include, R.id.calendar_list_desc).getText().toString());
        java.util.Calendar now = java.util.Calendar.getInstance();
        String sticky = ((TextView) home.findViewById(R.id.sticky_head_tv)).getText().toString();
        assertTrue(sticky, sticky.startsWith((now.get(java.util.Calendar.MONTH) + 1) + "月" + now.get(java.util.Calendar.DAY_OF_MONTH) + "日"));
        AppServer.waitFor(() -> WorkLogs.readers(id).contains("U1001"));
    }

    @Test
    public void anotherPersonsCalendarShowsTheirLog() throws Exception {
        WorkLogs.write("U2001", WorkLogs.today(), "完成两套设计方案");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogHomePageActivity.show(host, "U2001", "李娜");
        Intent intent = shadowOf(host).getNextStartedActivity();
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, intent).setup().get();
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        AppServer.waitFor(() -> "完成两套设计方案".equals(text(include, R.id.calendar_list_comments).getText().toString()));
        assertEquals("李娜", text(include, R.id.calendar_list_name).getText().toString());
    }

    @Test
    public void aLikeCountsAndASecondTapTakesItBack() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "客户回访五位");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        CalendarlikeLookItem zan = home.findViewById(R.id.zan_view);
        TextView count = zan.findViewById(R.id.flex_box_title);
        AppServer.waitFor(() -> "0".equals(count.getText().toString()));

        zan.performClick();
        AppServer.waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals(0xFFFF6565, count.getCurrentTextColor());

        zan.performClick();
        AppServer.waitFor(() -> "0".equals(count.getText().toString()));
    }

    private static String tabTitle(MyLogHomePageActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.log_tab_layout);
        TabLayout.Tab tab = tabs.getTabAt(index);
        if (tab == null || tab.getCustomView() == null) {
            return "";
        }
        return ((TextView) tab.getCustomView().findViewById(R.id.title_layout_name)).getText().toString();
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    @Test
    public void aCommentIsSentAndCounted() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "培训新店员");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        AppServer.waitFor(() -> "评论数 0".equals(tabTitle(home, 0)));

        home.findViewById(R.id.comment_view).performClick();
        View popup = popup();
        View send = popup.findViewById(R.id.send_to_comment);
        ((EditText) popup.findViewById(R.id.edit_textview)).setText("辛苦了");
        send.performClick();
        AppServer.waitFor(() -> "评论数 1".equals(tabTitle(home, 0)));
    }

    @Test
    public void aScoreIsSentOnceAndASecondIsRefused() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "完成月度盘点");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        AppServer.waitFor(() -> "打分数 0".equals(tabTitle(home, 2)));

        home.findViewById(R.id.scroe_view).performClick();
        View popup = popup();
        ((RatingStarView) popup.findViewById(R.id.rating_star_1)).setRating(4);
        ((RatingStarView) popup.findViewById(R.id.rating_star_2)).setRating(3);
        ((RatingStarView) popup.findViewById(R.id.rating_star_3)).setRating(5);
        ((EditText) popup.findViewById(R.id.edit_textview)).setText("条理清楚");
        popup.findViewById(R.id.send_to_comment).performClick();
        AppServer.waitFor(() -> "打分数 1".equals(tabTitle(home, 2)));

        home.findViewById(R.id.scroe_view).performClick();
        assertEquals("不可重复打分", ShadowToast.getTextOfLatestToast());
    }
}
