/*
 * Robolectric tests for the work log screens, run against the local AppServer: writing, drafting
 * and editing a day's log in ReleaseLog; the own and another person's calendar; likes, comments,
 * replies, scores and readers; work forms and their pickers; following colleagues; and the older
 * calendar screens opened from EverythingMainActivity. Each test seeds or clears logs in
 * server.WorkLogs directly, opens screens, drives them by clicks and text, and polls
 * AppServer.waitFor until the responses reach the widgets. It then checks the widgets and the
 * stored JSON. Screens opened by another screen are rebuilt from the intent Robolectric records.
 * Sign-in lives in Datas, is set by signInAs, and is emptied after each test; some tests switch
 * user partway through.
 */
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
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.activity.ATRemindLookActivity;
import com.dy.module_everything.activity.AddFollowUserActivity;
import com.dy.module_everything.activity.AddWorkChart;
import com.dy.module_everything.activity.FollowUserActivity;
import com.dy.module_everything.activity.MyFollowActivity;
import com.dy.module_everything.activity.MyLogDetailsActivity;
import com.dy.module_everything.activity.EverythingMainActivity;
import com.dy.module_everything.activity.MyLogActivity;
import com.dy.module_everything.activity.MyLogHomePageActivity;
import com.dy.module_everything.activity.MyLogOrgActivity;
import com.dy.module_everything.activity.MylogEditActivity;
import com.dy.module_everything.activity.LookChartActivity;
import com.dy.module_everything.activity.SelectWorkMenuActivity;
import com.dy.module_everything.activity.SelectedWorkChart;
import com.dy.module_everything.bean.AddWorkMenuBean;
import com.dy.module_everything.eventbus.AddWorkMenuEvent;
import com.dy.module_everything.eventbus.AddWorkMenuFinishEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.recyclerview.widget.RecyclerView;
import com.dy.module_everything.activity.ReleaseLog;
import com.dy.module_everything.activity.SearchEmployeeActivity;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommentDetailInclude;
import com.dy.module_everything.view.SearchEdit;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.dy.testing.Screens;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Sessions;
import server.WorkLogs;

/** The work log: writing today's log (J8), the own and another's calendar with the day's log (J1, J2), likes (J5). */
@RunWith(RobolectricTestRunner.class)
public class WorkLogTest {

    /**
     * One server serves all tests of the class; the log data persists across tests, so tests clear
     * or write the days they check.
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
        // By default every test runs as the session for this mobile; the tests treat it as U1001,
        // shown as 张伟.
        signInAs("13800000001");
    }

    private static void signInAs(String mobile) {
        // The token goes to index 0 and the user code to index 1; the screens' requests read them
        // from the Datas globals, so switching user means calling this again before opening the
        // next screen.
        String[] session = Sessions.open(mobile);
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
        // Closes the screens that were opened through Screens.
        Screens.closeAll();
    }

    /**
     * findViewById is generic, so the TextView type comes from this method's return type.
     */
    private static TextView text(CommentDetailInclude include, int id) {
        return include.findViewById(id);
    }

    @Test
    public void writingTodaysLogPublishesIt() throws Exception {
        // Today's log is removed first, so the log read back after publishing can only come from
        // this publish.
        WorkLogs.clear("U1001", WorkLogs.today());
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        MyToolbar toolbar = release.findViewById(R.id.mytoolbar);
        ViewGroup group = toolbar.getLayoutGroup();
        // The publish button is the last child of the toolbar's layout group; other tests use the
        // same lookup.
        TextView publish = (TextView) group.getChildAt(group.getChildCount() - 1);
        assertEquals("发布", publish.getText().toString());
        // Publish stays disabled while the content is empty; typing text enables it.
        assertTrue(!publish.isEnabled());

        ((TextView) release.findViewById(R.id.mentionedit)).setText("今天完成门店盘点");
        assertTrue(publish.isEnabled());
        publish.performClick();
        AppServer.waitFor(release::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject log = WorkLogs.of("U1001", WorkLogs.today());
        assertNotNull(log);
        assertEquals("今天完成门店盘点", log.get("content").getAsString());
        // Status 2 is what publishing stores; keeping a draft stores 1, as
        // leavingAnUnsentLogKeepsItAsADraft checks.
        assertEquals(2, log.get("status").getAsInt());
    }

    @Test
    public void myCalendarOpensOnTodaysLogAndRecordsTheRead() throws Exception {
        // write returns the new log's id, which is later used to look up who has read it.
        long id = WorkLogs.write("U1001", WorkLogs.today(), "巡店三家，整理库存");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        // The content text is the sign that the day's log has been bound to the include.
        AppServer.waitFor(() -> "巡店三家，整理库存".equals(text(include, R.id.calendar_list_comments).getText().toString()));

        assertEquals("张伟", text(include, R.id.calendar_list_name).getText().toString());
        assertEquals("店长", text(include, R.id.calendar_list_desc).getText().toString());
        java.util.Calendar now = java.util.Calendar.getInstance();
        String sticky = ((TextView) home.findViewById(R.id.sticky_head_tv)).getText().toString();
        // Calendar.MONTH counts from zero, hence the +1; on 5 March the header must start with
        // 3月5日.
        assertTrue(sticky, sticky.startsWith((now.get(java.util.Calendar.MONTH) + 1) + "月" + now.get(java.util.Calendar.DAY_OF_MONTH) + "日"));
        // Opening one's own log on the calendar records a read by U1001 on the server.
        AppServer.waitFor(() -> WorkLogs.readers(id).contains("U1001"));
    }

    @Test
    public void aDayLogWithANullTimeStillShows() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "整理货架");
        // Replaces the stored update time with JSON null to check that the screen still binds the
        // log.
        WorkLogs.of("U1001", WorkLogs.today()).add("updateDateTime", com.google.gson.JsonNull.INSTANCE);
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        AppServer.waitFor(() -> "整理货架".equals(text(include, R.id.calendar_list_comments).getText().toString()));
    }

    @Test
    public void anotherPersonsCalendarShowsTheirLog() throws Exception {
        WorkLogs.write("U2001", WorkLogs.today(), "完成两套设计方案");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogHomePageActivity.show(host, "U2001", "李娜");
        // Robolectric records started activities but does not launch them, so the intent built by
        // show is taken back and used to build the screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, intent).setup().get();
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        AppServer.waitFor(() -> "完成两套设计方案".equals(text(include, R.id.calendar_list_comments).getText().toString()));
        // The header shows the other person's name, which comes from the intent and the response.
        assertEquals("李娜", text(include, R.id.calendar_list_name).getText().toString());
    }

    @Test
    public void aLikeCountsAndASecondTapTakesItBack() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "客户回访五位");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        CalendarlikeLookItem zan = home.findViewById(R.id.zan_view);
        TextView count = zan.findViewById(R.id.flex_box_title);
        // A count of 0 shows that the like data has loaded before the first tap.
        AppServer.waitFor(() -> "0".equals(count.getText().toString()));

        zan.performClick();
        AppServer.waitFor(() -> "1".equals(count.getText().toString()));
        // In the liked state the count turns to this opaque ARGB colour.
        assertEquals(0xFFFF6565, count.getCurrentTextColor());

        // A second tap takes the like back, and the count returns to 0.
        zan.performClick();
        AppServer.waitFor(() -> "0".equals(count.getText().toString()));
    }

    /**
     * Reads the custom title view of a tab; the tab titles carry the counts, such as 评论数 0 for tab
     * 0 and 打分数 0 for tab 2.
     */
    private static String tabTitle(MyLogHomePageActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.log_tab_layout);
        TabLayout.Tab tab = tabs.getTabAt(index);
        // Returns an empty string instead of throwing while the tabs are not yet built, so waitFor
        // predicates keep polling.
        if (tab == null || tab.getCustomView() == null) {
            return "";
        }
        return ((TextView) tab.getCustomView().findViewById(R.id.title_layout_name)).getText().toString();
    }

    private static View popup() {
        // The comment and score inputs open as popup windows; the latest one is the popup just
        // opened.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    @Test
    public void aCommentIsSentAndCounted() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "培训新店员");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        // The comment count in the first tab title is the sign of loaded data, and it rises after
        // the send.
        AppServer.waitFor(() -> "评论数 0".equals(tabTitle(home, 0)));

        home.findViewById(R.id.comment_view).performClick();
        View popup = popup();
        View send = popup.findViewById(R.id.send_to_comment);
        ((EditText) popup.findViewById(R.id.edit_textview)).setText("辛苦了");
        // The popup's send button posts the typed comment, and the tab title then changes from 评论数
        // 0 to 评论数 1.
        send.performClick();
        AppServer.waitFor(() -> "评论数 1".equals(tabTitle(home, 0)));
    }

    @Test
    public void aScoreIsSentOnceAndASecondIsRefused() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "完成月度盘点");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        // The third tab carries the score count, starting at 打分数 0.
        AppServer.waitFor(() -> "打分数 0".equals(tabTitle(home, 2)));

        home.findViewById(R.id.scroe_view).performClick();
        // The score popup holds three star ratings and a text; this test sets them to 4, 3 and 5
        // stars and a remark.
        View popup = popup();
        ((RatingStarView) popup.findViewById(R.id.rating_star_1)).setRating(4);
        ((RatingStarView) popup.findViewById(R.id.rating_star_2)).setRating(3);
        ((RatingStarView) popup.findViewById(R.id.rating_star_3)).setRating(5);
        ((EditText) popup.findViewById(R.id.edit_textview)).setText("条理清楚");
        popup.findViewById(R.id.send_to_comment).performClick();
        AppServer.waitFor(() -> "打分数 1".equals(tabTitle(home, 2)));

        // A second score by the same user is refused at the tap with a toast.
        home.findViewById(R.id.scroe_view).performClick();
        assertEquals("不可重复打分", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lays the list out at 1080 by 20000 before asking for a row. findViewByPosition returns null
     * for a position that was not laid out, and the tall height gives room for many rows.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void oneLogOpensInTheDetailScreenAndListsItsReaders() throws Exception {
        // A fixed past day is used instead of today; the details screen is reached by id alone.
        long id = WorkLogs.write("U1001", "20261101", "季度复盘");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogDetailsActivity.show(host, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MyLogDetailsActivity details = Robolectric.buildActivity(MyLogDetailsActivity.class, intent).setup().get();
        CommentDetailInclude include = details.findViewById(R.id.comments_view);
        AppServer.waitFor(() -> "季度复盘".equals(text(include, R.id.calendar_list_comments).getText().toString()));
        // Opening the details also records a read by the viewer, here the author U1001.
        AppServer.waitFor(() -> WorkLogs.readers(id).contains("U1001"));

        // the readers tab lists the reader with one chip per read
        AppServer.waitFor(() -> {
            // Searches every RecyclerView for the readers list by its adapter type. The lambda
            // returns at the first such list with rows, whether or not the name matches, and
            // returns false when there is none, so the wait keeps polling.
            for (RecyclerView list : recyclers(details.getWindow().getDecorView())) {
                if (list.getAdapter() instanceof com.dy.module_everything.adapter.PopuLookAdapter && list.getAdapter().getItemCount() > 0) {
                    View first = row(list, 0);
                    return first != null && first.findViewById(R.id.look_item_name) != null && "张伟".equals(((TextView) first.findViewById(R.id.look_item_name)).getText().toString());
                }
            }
            return false;
        });
    }

    @Test
    public void aLikeOnALogThatIsGoneIsLeftOut() throws Exception {
        // Writing and then clearing leaves an id that no longer has a log, so the details request
        // gets the 工作不存在 toast.
        long id = WorkLogs.write("U1001", "20261104", "已删除的盘点记录");
        WorkLogs.clear("U1001", "20261104");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogDetailsActivity.show(host, id);
        MyLogDetailsActivity details = Robolectric.buildActivity(MyLogDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppServer.waitFor(() -> "工作不存在".equals(ShadowToast.getTextOfLatestToast()));

        details.findViewById(R.id.zan_view).performClick();
        // A like on the missing log leaves the screen open.
        assertTrue(!details.isFinishing());
    }

    @Test
    public void aReaderWhoLikesTheLogHasOneReadWithItsSeconds() throws Exception {
        long id = WorkLogs.write("U1001", WorkLogs.today(), "门店陈列调整");
        // Switches to the second session, which the tests show as 李娜, so she reads the author's
        // log as another user.
        signInAs("13800000002");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogHomePageActivity.show(host, "U1001", "张伟");
        // The controller is kept so the reading screen can later be paused, stopped and destroyed,
        // which ends the read.
        org.robolectric.android.controller.ActivityController<MyLogHomePageActivity> reading =
                Robolectric.buildActivity(MyLogHomePageActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TextView likes = reading.get().findViewById(R.id.zan_view).findViewById(R.id.flex_box_title);
        AppServer.waitFor(() -> "0".equals(likes.getText().toString()));
        reading.get().findViewById(R.id.zan_view).performClick();
        AppServer.waitFor(() -> "1".equals(likes.getText().toString()));
        // Waits a second before leaving, so the recorded read lasts at least one second.
        Thread.sleep(1000);
        reading.pause().stop().destroy();

        // the author sees 李娜 with one read, of at least a second
        signIn();
        MyLogDetailsActivity.show(host, id);
        MyLogDetailsActivity details = Robolectric.buildActivity(MyLogDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A one-element array lets the polling lambda hand the chip group out, because a lambda
        // cannot assign a local variable.
        ViewGroup[] chips = new ViewGroup[1];
        AppServer.waitFor(() -> {
            for (RecyclerView list : recyclers(details.getWindow().getDecorView())) {
                View first = list.getAdapter() instanceof com.dy.module_everything.adapter.PopuLookAdapter && list.getAdapter().getItemCount() > 0 ? row(list, 0) : null;
                if (first != null && first.findViewById(R.id.look_item_name) != null) {
                    // The name is asserted inside the poll, so a wrong reader fails at once
                    // instead of timing out.
                    assertEquals("李娜", ((TextView) first.findViewById(R.id.look_item_name)).getText().toString());
                    chips[0] = first.findViewById(R.id.look_item_flex_box);
                }
            }
            return chips[0] != null;
        });
        // Exactly one chip: opening and liking the log count as one read.
        assertEquals(1, chips[0].getChildCount());
        String chip = ((TextView) chips[0].getChildAt(0)).getText().toString();
        // The chip must end with two spaces and a positive number of seconds, such as "…  1s";
        // "0s" does not match.
        assertTrue(chip, chip.matches(".*  [1-9]\\d*s"));
    }

    /**
     * Collects every RecyclerView in the subtree depth-first, nested ones included.
     */
    private static java.util.List<RecyclerView> recyclers(View v) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(recyclers(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void anEmptyDayOffersWritingItsLog() throws Exception {
        // Without today's log the calendar shows the empty view with its write button.
        WorkLogs.clear("U1001", WorkLogs.today());
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        View empty = home.findViewById(R.id.no_data_view);
        // && binds before ||, so this passes either when the empty view is visible and holds a
        // RecyclerView, or as soon as buttonOf finds the button.
        AppServer.waitFor(() -> empty.getVisibility() == View.VISIBLE && !recyclers(empty).isEmpty() || buttonOf(empty) != null);
        TextView button = buttonOf(empty);
        assertEquals("发布工作", button.getText().toString());

        button.performClick();
        // The click may start the writer asynchronously, so the test waits until an intent has
        // been recorded.
        AppServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent write = shadowOf(home).getNextStartedActivity();
        assertEquals(ReleaseLog.class.getName(), write.getComponent().getClassName());
        // The day to write travels as the yyyymmdd extra, in the same format as WorkLogs.today.
        assertEquals(WorkLogs.today(), write.getStringExtra("yyyymmdd"));
    }

    /** The visible button of the empty view, once it is shown. */
    private static TextView buttonOf(View v) {
        // Checks the view's own visibility rather than isShown, so a VISIBLE button under a hidden
        // parent still matches.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && "发布工作".equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = buttonOf(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void aChosenTemplateGoesWithTheLog() throws Exception {
        WorkLogs.clear("U1001", WorkLogs.today());
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        // The title description opens the template picker SelectedWorkChart.
        release.findViewById(R.id.title_desc_view).performClick();
        Intent pickIntent = shadowOf(release).getNextStartedActivity();
        assertEquals(SelectedWorkChart.class.getName(), pickIntent.getComponent().getClassName());
        SelectedWorkChart pick = Robolectric.buildActivity(SelectedWorkChart.class, pickIntent).setup().get();
        XRecyclerView list = pick.findViewById(R.id.work_list_view);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        // The first template's name is kept so the stored formId can be compared with it.
        String name = ((TextView) first.findViewById(R.id.selected_item)).getText().toString();
        first.performClick();
        // One tap picks the template and closes the picker.
        assertTrue(pick.isFinishing());

        ((TextView) release.findViewById(R.id.mentionedit)).setText("按模板填写");
        // The chart group becomes visible once the picked template's form has been loaded into the
        // writer.
        AppServer.waitFor(() -> release.findViewById(R.id.chart_view_group).getVisibility() == View.VISIBLE);
        MyToolbar toolbar = release.findViewById(R.id.mytoolbar);
        ViewGroup group = toolbar.getLayoutGroup();
        group.getChildAt(group.getChildCount() - 1).performClick();
        AppServer.waitFor(release::isFinishing);

        JsonObject log = WorkLogs.of("U1001", WorkLogs.today());
        assertNotNull(log);
        String sentForm = log.get("formId").getAsString();
        // WorkLogs.formName maps the stored formId back to a name, which must equal the picked
        // row's name.
        assertTrue(sentForm, WorkLogs.formName(sentForm).equals(name));
    }

    @Test
    public void formsAddedFromThePickerAreListedOnReturn() throws Exception {
        // 李娜 has chosen no work forms yet
        signInAs("13800000002");
        // With no chosen forms, the picker shows its empty view.
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        release.findViewById(R.id.title_desc_view).performClick();
        org.robolectric.android.controller.ActivityController<SelectedWorkChart> picking =
                Robolectric.buildActivity(SelectedWorkChart.class, shadowOf(release).getNextStartedActivity()).setup();
        SelectedWorkChart pick = picking.get();
        AppServer.waitFor(() -> pick.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);

        ((MyToolbar) pick.findViewById(R.id.mytoolbar)).getShareImg().performClick();
        // Pausing and stopping the picker stands for AddWorkChart covering it; restart and resume
        // below stand for the return.
        picking.pause().stop();
        AddWorkChart add = Robolectric.buildActivity(AddWorkChart.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        XRecyclerView forms = add.findViewById(R.id.work_list_view);
        // The add screen lists all four forms.
        AppServer.waitFor(() -> forms.getAdapter() != null && forms.getAdapter().getItemCount() == 4);
        // Rows 0 and 2 are checked; on return the picker lists them as 门店日报 and 市场拓展周报 in that
        // order.
        row(forms, 0).findViewById(R.id.selected_group).performClick();
        row(forms, 2).findViewById(R.id.selected_group).performClick();
        findSure(add.getWindow().getDecorView()).performClick();
        AppServer.waitFor(add::isFinishing);
        assertEquals("工作模板添加成功", ShadowToast.getTextOfLatestToast());

        // Returning to the picker reloads its list, which now has the two added forms and hides
        // the empty view.
        picking.restart().resume();
        XRecyclerView list = pick.findViewById(R.id.work_list_view);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("门店日报", ((TextView) row(list, 0).findViewById(R.id.selected_item)).getText().toString());
        assertEquals("市场拓展周报", ((TextView) row(list, 1).findViewById(R.id.selected_item)).getText().toString());
        assertEquals(View.GONE, pick.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void settingMyWorkFormsKeepsTheCheckedOnes() throws Exception {
        // For U1001 the forms chosen before are F1 and F2, and the screen shows them checked.
        AddWorkChart add = Robolectric.buildActivity(AddWorkChart.class, new Intent()).setup().get();
        XRecyclerView list = add.findViewById(R.id.work_list_view);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // F1 and F2 come checked (the forms chosen before): uncheck F1, check F3
        AppServer.waitFor(() -> row(list, 1).findViewById(R.id.selected_img).isSelected());
        assertTrue(row(list, 0).findViewById(R.id.selected_img).isSelected());
        assertTrue(!row(list, 2).findViewById(R.id.selected_img).isSelected());
        // Unchecking row 0 and checking row 2 leaves F2 and F3.
        row(list, 0).findViewById(R.id.selected_group).performClick();
        row(list, 2).findViewById(R.id.selected_group).performClick();
        // The content view's first child is the page layout, so the search for the confirm text
        // covers only the page.
        ViewGroup page = (ViewGroup) ((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0);
        findSure(page).performClick();
        AppServer.waitFor(add::isFinishing);

        assertEquals("工作模板添加成功", ShadowToast.getTextOfLatestToast());
        // The server stores the chosen forms as F2 and F3 in that order.
        assertEquals(java.util.Arrays.asList("F2", "F3"), WorkLogs.chosenForms("U1001"));
    }

    /** The confirm button of a page (the TextView reading 确定). */
    private static View findSure(View v) {
        // Matches a TextView by text before descending, so the first 确定 in depth-first order wins.
        if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched through findSureOrNull, which turns a child's failed
                // search into null so the loop moves on to the next sibling.
                View found = findSureOrNull(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Only a search whose whole subtree has no 确定 throws; nested calls catch it, so the test
        // sees the error only from the top call.
        throw new AssertionError("no confirm view");
    }

    private static View findSureOrNull(View v) {
        try {
            return findSure(v);
        } catch (AssertionError e) {
            return null;
        }
    }

    @Test
    public void peopleMentionedGoWithTheLog() throws Exception {
        WorkLogs.clear("U1001", WorkLogs.today());
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        // The mention entry is found by its content description 提醒谁看.
        button(release, "提醒谁看").performClick();
        Intent atIntent = shadowOf(release).getNextStartedActivity();
        assertEquals(ATRemindLookActivity.class.getName(), atIntent.getComponent().getClassName());
        ATRemindLookActivity at = Robolectric.buildActivity(ATRemindLookActivity.class, atIntent).setup().get();
        RecyclerView people = at.findViewById(R.id.at_recycleview);
        // The mention screen lists two people, with 李娜 first.
        AppServer.waitFor(() -> people.getAdapter().getItemCount() == 2);
        View first = row(people, 0);
        assertEquals("李娜", ((TextView) first.findViewById(R.id.at_title)).getText().toString());
        first.performClick();
        // The tap marks 李娜; the checkbox's state is read back through isEnabled.
        assertTrue(row(people, 0).findViewById(R.id.at_checkbox).isEnabled());
        ViewGroup atPage = (ViewGroup) ((ViewGroup) at.findViewById(android.R.id.content)).getChildAt(0);
        // Confirming closes the mention screen and hands the choice back to the writer.
        findSure(atPage).performClick();
        assertTrue(at.isFinishing());

        ViewGroup chips = release.findViewById(R.id.at_someBody);
        // The writer shows one chip per mentioned person.
        assertEquals(1, chips.getChildCount());
        ((TextView) release.findViewById(R.id.mentionedit)).setText("请李娜审阅");
        MyToolbar toolbar = release.findViewById(R.id.mytoolbar);
        ViewGroup group = toolbar.getLayoutGroup();
        group.getChildAt(group.getChildCount() - 1).performClick();
        AppServer.waitFor(release::isFinishing);

        JsonObject log = WorkLogs.of("U1001", WorkLogs.today());
        // The stored log's reminds list holds U2001, the code for 李娜.
        assertEquals("U2001", log.getAsJsonArray("reminds").get(0).getAsJsonObject().get("userCode").getAsString());
    }

    @Test
    public void logsOfPeopleIFollowAreListed() throws Exception {
        WorkLogs.write("U2001", WorkLogs.today(), "新方案已交客户");
        // U3001 is not followed, so of the two logs written today only U2001's may be listed.
        WorkLogs.write("U3001", WorkLogs.today(), "不在关注里的日志");
        MyFollowActivity follow = Robolectric.buildActivity(MyFollowActivity.class, new Intent()).setup().get();
        XRecyclerView list = follow.findViewById(R.id.myXrecyclerView);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        CommentDetailInclude include = row(list, 0).findViewById(R.id.follow_item_logs);
        assertEquals("李娜", text(include, R.id.calendar_list_name).getText().toString());
        // The show-more text holds the followed person's log content.
        assertTrue(text(include, R.id.show_more_comments_tv).getText().toString().contains("新方案已交客户"));

        // The toolbar's share image opens the list of followed people.
        View toPeople = ((MyToolbar) follow.findViewById(R.id.mytoolbar)).getShareImg();
        assertTrue(toPeople.isShown());
        toPeople.performClick();
        Intent people = shadowOf(follow).getNextStartedActivity();
        assertEquals(FollowUserActivity.class.getName(), people.getComponent().getClassName());
        FollowUserActivity followed = Robolectric.buildActivity(FollowUserActivity.class, people).setup().get();
        AppServer.waitFor(() -> ThingsTest.texts(followed).contains("李娜"));
    }

    @Test
    public void aFollowedColleaguesPictureOpensTheirCalendar() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "张伟的巡店记录");
        WorkLogs.write("U2001", WorkLogs.today(), "李娜的设计方案");
        android.app.Activity follow = fromModuleScreen("我关注的");
        ((MyToolbar) follow.findViewById(R.id.mytoolbar)).getShareImg().performClick();
        android.app.Activity people = next(follow);
        AppServer.waitFor(() -> ThingsTest.texts(people).contains("李娜"));
        ((View) ThingsTest.textView(people.getWindow().getDecorView(), "李娜").getParent()).findViewById(R.id.iconIv).performClick();
        android.app.Activity home = next(people);
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        // Waits for any content, then checks for 李娜's log rather than 张伟's, which was written on
        // the same day.
        AppServer.waitFor(() -> !text(include, R.id.calendar_list_comments).getText().toString().isEmpty());
        assertEquals("李娜的设计方案", text(include, R.id.calendar_list_comments).getText().toString());
        assertEquals("李娜", text(include, R.id.calendar_list_name).getText().toString());
    }

    @Test
    public void aDepartmentOfThePeopleToFollowListsItsPeopleOnTheFirstTap() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Starts with no followed people.
        AddFollowUserActivity.startAct(host, new java.util.ArrayList<>());
        AddFollowUserActivity add = Screens.open(AddFollowUserActivity.class, shadowOf(host).getNextStartedActivity());
        AppServer.waitFor(() -> ThingsTest.texts(add).contains("华北分公司"));
        // Departments come collapsed, so 北京一店 is hidden until its company is tapped.
        assertTrue(!ThingsTest.texts(add).contains("北京一店"));

        ThingsTest.textView(add.getWindow().getDecorView(), "华北分公司").performClick();
        // A single tap on the company lists both its departments and its people.
        AppServer.waitFor(() -> ThingsTest.texts(add).contains("张伟"));
        assertTrue(ThingsTest.texts(add).contains("北京一店"));
    }

    @Test
    public void theSearchOfThePeopleToFollowShowsAFollowedPersonAsFollowed() throws Exception {
        // A bean with target U2001 stands for 李娜 already being followed.
        com.dy.module_everything.bean.FollowUserBean.DataBean lina = new com.dy.module_everything.bean.FollowUserBean.DataBean();
        lina.setTargetUserCode("U2001");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        AddFollowUserActivity.startAct(host, java.util.Collections.singletonList(lina));
        AddFollowUserActivity add = Screens.open(AddFollowUserActivity.class, shadowOf(host).getNextStartedActivity());
        ((MyToolbar) add.findViewById(R.id.mytoolbar)).getShareImg().performClick();
        SearchEmployeeActivity search = Screens.next(add, SearchEmployeeActivity.class);
        ((SearchEdit) search.findViewById(R.id.searchView)).editText.setText("李娜");
        RecyclerView list = search.findViewById(R.id.searRcy);
        AppServer.waitFor(() -> list.isShown() && list.getAdapter().getItemCount() > 0);
        // The search result for an already followed person reads 已关注.
        assertEquals("已关注", ((TextView) row(list, 0).findViewById(R.id.cancelFollowTv)).getText().toString());
    }

    @Test
    public void aPublishedLogShowsEachFieldOfItsFormAsTitleAndValue() throws Exception {
        long id = WorkLogs.write("U1001", "20261102", "门店日报已填");
        JsonObject values = new JsonObject();
        values.addProperty("traffic", "128");
        // Form F1's field traffic is shown with the title 今日客流; here it gets the value 128.
        WorkLogs.of("U1001", "20261102").addProperty("formId", "F1");
        WorkLogs.of("U1001", "20261102").add("formValueData", values);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogDetailsActivity.show(host, id);
        MyLogDetailsActivity details = Robolectric.buildActivity(MyLogDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView form = details.findViewById(R.id.details_forms).findViewById(R.id.dynamicRc);
        AppServer.waitFor(() -> form.getAdapter().getItemCount() > 0);

        View field = row(form, 0);
        assertEquals("今日客流", ((TextView) field.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(field.findViewById(R.id.valueTv).isShown());
        assertEquals("128", ((TextView) field.findViewById(R.id.valueTv)).getText().toString());
        // In a published log the field is read-only: the value text is shown and the input is
        // hidden.
        assertTrue(!field.findViewById(R.id.inputEt).isShown());
    }

    @Test
    public void aPublishedLogShowsItsContentOnceAndItsPeopleWithTheArrowThatOpensThem() throws Exception {
        long id = WorkLogs.write("U1001", "20261103", "拓展周报已填");
        WorkLogs.of("U1001", "20261103").addProperty("formId", "F3");
        // Form F3 gets a tip text and a list of companions, which show as two rows.
        WorkLogs.of("U1001", "20261103").add("formValueData", com.google.gson.JsonParser.parseString(
                "{\"tip\":\"先约再访\",\"companions\":[{\"userCode\":\"U2001\",\"fullName\":\"李娜\"}]}"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MyLogDetailsActivity.show(host, id);
        MyLogDetailsActivity details = Robolectric.buildActivity(MyLogDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView form = details.findViewById(R.id.details_forms).findViewById(R.id.dynamicRc);
        AppServer.waitFor(() -> form.getAdapter().getItemCount() == 2);

        View content = row(form, 0);
        assertEquals("先约再访", ((TextView) content.findViewById(R.id.valueTv)).getText().toString());
        // The content row shows only its value, without a title.
        assertTrue(content.findViewById(R.id.valueTv).isShown() && !content.findViewById(R.id.titleText).isShown());
        View people = row(form, 1);
        assertEquals("同行人员", ((TextView) people.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("李娜", ((TextView) people.findViewById(R.id.valueTv)).getText().toString());
        // The people row shows the names as its value and hides its description.
        assertTrue(people.findViewById(R.id.valueTv).isShown() && !people.findViewById(R.id.desc_text).isShown());
        // a tap on the row opens the people, so its arrow stays in read-only mode
        assertTrue(people.findViewById(R.id.right_arrow_iv).isShown());
    }

    @Test
    public void leavingAnUnsentLogKeepsItAsADraft() throws Exception {
        WorkLogs.clear("U1001", WorkLogs.today());
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        ((TextView) release.findViewById(R.id.mentionedit)).setText("写了一半的总结");
        // Going back with unsent text opens a dialog that offers to keep the draft.
        release.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView keep = dialog.findViewById(R.id.dialog_button_affirm);
        assertEquals("保留", keep.getText().toString());
        keep.performClick();
        AppServer.waitFor(release::isFinishing);

        JsonObject log = WorkLogs.of("U1001", WorkLogs.today());
        assertEquals("写了一半的总结", log.get("content").getAsString());
        // The kept draft has status 1, where a published log has 2.
        assertEquals(1, log.get("status").getAsInt());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDraftThatCouldNotBeKeptIsPublishedByThePublishButton() throws Exception {
        WorkLogs.clear("U1001", WorkLogs.today());
        // defaultFormId opens the writer with form F1 already in place.
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent().putExtra("defaultFormId", "F1")).setup().get();
        RecyclerView form = release.findViewById(R.id.dynamicView).findViewById(R.id.dynamicRc);
        AppServer.waitFor(() -> form.getAdapter().getItemCount() > 0);
        EditText traffic = row(form, 0).findViewById(R.id.inputEt);
        // A non-integer in F1's number field makes keeping the draft fail validation with a toast,
        // and the screen stays open.
        traffic.setText("一百");
        ((TextView) release.findViewById(R.id.mentionedit)).setText("门店日报");
        release.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_affirm).performClick();
        assertEquals("今日客流输入格式不正确,请输入整数!", ShadowToast.getTextOfLatestToast());

        // With an integer the publish goes through and the log is stored with status 2.
        traffic.setText("100");
        MyToolbar toolbar = release.findViewById(R.id.mytoolbar);
        ViewGroup group = toolbar.getLayoutGroup();
        group.getChildAt(group.getChildCount() - 1).performClick();
        AppServer.waitFor(release::isFinishing);
        assertEquals(2, WorkLogs.of("U1001", WorkLogs.today()).get("status").getAsInt());
    }

    @Test
    public void aReplyAnswersTheCommentItWasWrittenTo() throws Exception {
        long id = WorkLogs.write("U1001", WorkLogs.today(), "新店开业准备");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        AppServer.waitFor(() -> "评论数 0".equals(tabTitle(home, 0)));
        home.findViewById(R.id.comment_view).performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.edit_textview)).setText("物料到齐了吗");
        popup.findViewById(R.id.send_to_comment).performClick();
        AppServer.waitFor(() -> "评论数 1".equals(tabTitle(home, 0)));

        RecyclerView list = null;
        // Picks the comment list by its adapter type; the loop does not stop, so the last match is
        // kept.
        for (RecyclerView r : recyclers(home.getWindow().getDecorView())) {
            if (r.getAdapter() instanceof com.dy.module_everything.adapter.CommentAdapter) {
                list = r;
            }
        }
        assertNotNull(list);
        // The list is copied into a final variable so the lambda below can use it.
        final RecyclerView comments = list;
        // Waits for the bound row's reply image, not only for the item count.
        AppServer.waitFor(() -> comments.getAdapter().getItemCount() == 1 && row(comments, 0).findViewById(R.id.calendar_list_comment_img) != null);
        row(comments, 0).findViewById(R.id.calendar_list_comment_img).performClick();
        View reply = popup();
        ((EditText) reply.findViewById(R.id.edit_textview)).setText("已到齐");
        reply.findViewById(R.id.send_to_comment).performClick();
        AppServer.waitFor(() -> "评论数 2".equals(tabTitle(home, 0)));

        java.util.List<JsonObject> stored = WorkLogs.comments(id);
        assertEquals(2, stored.size());
        // Comments are returned in posting order, and the reply's parentId is the first comment's
        // id.
        assertEquals(stored.get(0).get("id").getAsString(), stored.get(1).get("parentId").getAsString());
        assertEquals("已到齐", stored.get(1).get("content").getAsString());
    }

    @Test
    public void myLogOfTheDayIsEditedFromTheCalendar() throws Exception {
        long id = WorkLogs.write("U1001", WorkLogs.today(), "上午巡店");
        MyLogHomePageActivity home = Robolectric.buildActivity(MyLogHomePageActivity.class, new Intent()).setup().get();
        CommentDetailInclude include = home.findViewById(R.id.comments_view);
        AppServer.waitFor(() -> "上午巡店".equals(text(include, R.id.calendar_list_comments).getText().toString()));

        MyToolbar toolbar = home.findViewById(R.id.mytoolbar);
        // On one's own calendar the share image opens ReleaseLog to edit the day's log, with its
        // content filled in.
        toolbar.getShareImg().performClick();
        Intent editIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReleaseLog.class.getName(), editIntent.getComponent().getClassName());
        ReleaseLog edit = Robolectric.buildActivity(ReleaseLog.class, editIntent).setup().get();
        TextView content = edit.findViewById(R.id.mentionedit);
        assertEquals("上午巡店", content.getText().toString());
        content.setText("上午巡店，下午培训");
        ViewGroup group = ((MyToolbar) edit.findViewById(R.id.mytoolbar)).getLayoutGroup();
        group.getChildAt(group.getChildCount() - 1).performClick();
        AppServer.waitFor(edit::isFinishing);

        JsonObject log = WorkLogs.of("U1001", WorkLogs.today());
        // Editing updates the same log, so its id stays the one write returned.
        assertEquals(id, log.get("id").getAsLong());
        assertEquals("上午巡店，下午培训", log.get("content").getAsString());
        // the calendar shows the edited text once the publish event reloads it
        AppServer.waitFor(() -> "上午巡店，下午培训".equals(text(include, R.id.calendar_list_comments).getText().toString()));
    }

    public static class Finished {
        AddWorkMenuFinishEvent event;

        @Subscribe
        public void onEvent(AddWorkMenuFinishEvent event) {
            // Only the last event received is kept.
            this.event = event;
        }
    }

    @Test
    public void formsForAThingComeBackWithTheEarlierChoiceMarked() throws Exception {
        AddWorkMenuBean.DataBean earlier = new AddWorkMenuBean.DataBean();
        earlier.setId("F13");
        earlier.setName("门店周报");
        // The earlier choice is posted sticky before the screen exists, so it is still held when
        // the screen subscribes.
        EventBus.getDefault().postSticky(new AddWorkMenuEvent(new java.util.ArrayList<>(java.util.Collections.singletonList(earlier))));
        Intent intent = new Intent().putExtra("orgCode", "ORG11");
        SelectWorkMenuActivity select = Robolectric.buildActivity(SelectWorkMenuActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.menuRcy);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Idling runs the posted work that marks the earlier choice on the rows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        java.util.List<AddWorkMenuBean.DataBean> rows = ((com.dy.lib_base.BaseRecyclerViewAdapter<AddWorkMenuBean.DataBean, ?>) list.getAdapter()).getDatas();
        assertEquals("F1", rows.get(0).getId());
        // only the form chosen before is marked, not F1 whose id is part of "F13"
        assertTrue(!rows.get(0).isSelected());
        // The fourth row is the earlier form F13. It is matched by its whole id, not by a prefix,
        // so F1 stays unmarked.
        assertTrue(rows.get(3).isSelected());

        // Tapping row 1 adds F2; the confirmed list has F2 first and the earlier F13 after it.
        row(list, 1).performClick();
        Finished finished = new Finished();
        // The collector is registered only around the confirm, so it holds that confirm's event
        // alone.
        EventBus.getDefault().register(finished);
        findSure(select.getWindow().getDecorView()).performClick();
        EventBus.getDefault().unregister(finished);
        assertTrue(select.isFinishing());
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (AddWorkMenuBean.DataBean b : finished.event.getDataBeanList()) {
            ids.add(b.getId());
        }
        assertEquals(java.util.Arrays.asList("F2", "F13"), ids);
    }

    @Test
    public void aFormPickedBeforeASearchIsKeptWithTheFoundOne() throws Exception {
        Intent intent = new Intent().putExtra("orgCode", "ORG11");
        SelectWorkMenuActivity select = Screens.open(SelectWorkMenuActivity.class, intent);
        RecyclerView list = select.findViewById(R.id.menuRcy);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 0 (F1) is picked before the search narrows the list to the one form that matches 设计.
        row(list, 0).performClick();
        ((SearchEdit) select.findViewById(R.id.searchView)).editText.setText("设计");
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The title counts both picks, including the one no longer listed.
        assertEquals("新增工作表单(2)", ((MyToolbar) select.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        Finished finished = new Finished();
        EventBus.getDefault().register(finished);
        findSure(select.getWindow().getDecorView()).performClick();
        EventBus.getDefault().unregister(finished);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (AddWorkMenuBean.DataBean b : finished.event.getDataBeanList()) {
            ids.add(b.getId());
        }
        // The form picked from the search comes first, followed by the one picked before the
        // search.
        assertEquals(java.util.Arrays.asList("F2", "F1"), ids);
    }

    /** The screen the module's own launcher opens from the button with this text. */
    private static android.app.Activity fromModuleScreen(String text) throws Exception {
        // visible() attaches the window so the launcher's buttons can be laid out and clicked.
        EverythingMainActivity main = Robolectric.buildActivity(EverythingMainActivity.class).setup().visible().get();
        ThingsTest.textView(main.getWindow().getDecorView(), text).performClick();
        // The launch may be posted, so the test waits until a started intent has been recorded.
        AppServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    @SuppressWarnings("unchecked")
    private static android.app.Activity next(android.app.Activity from) throws Exception {
        // Takes the last recorded start of this activity; the class is loaded by the name in the
        // intent, so any screen type can be built from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<android.app.Activity> type = (Class<android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** A finger on the view from x1 to x2 at height y (a tap where they are equal). */
    private static void drag(View view, float x1, float x2, float y) {
        // Sends one DOWN at x1, ten MOVEs 20 ms apart and an UP at 220 ms at x2. For x1 40 and x2
        // 260 the moves step by 22 pixels: 62, 84 and so on up to 260. The main looper is then
        // idled to run the work the gesture posts.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x2, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The content of the first log an old calendar screen lists, or null. */
    private static String shownLog(android.app.Activity calendar) {
        // Returns null when the list has no first row or the row has no content view, so pollers
        // can keep waiting.
        View first = row(calendar.findViewById(R.id.recyclerView), 0);
        TextView content = first == null ? null : first.findViewById(R.id.calendar_list_comments);
        return content == null ? null : content.getText().toString();
    }

    /** On an old calendar screen: a swipe to last month and a tap on its 10th show that day's log. */
    private static void lastMonthsLogShows(android.app.Activity calendar) throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.MONTH, -1);
        day.set(java.util.Calendar.DAY_OF_MONTH, 10);
        // The log is dated the 10th of last month, formatted as yyyyMMdd like the other day keys.
        WorkLogs.write("U1001", new java.text.SimpleDateFormat("yyyyMMdd").format(day.getTime()), "上月巡店总结");
        // Today's log showing marks the calendar as loaded before the swipe.
        AppServer.waitFor(() -> "今日巡店".equals(shownLog(calendar)));
        ViewGroup calendarView = calendar.findViewById(R.id.calendarView);
        // A rightward swipe from 40 to 260 at height 120 turns the calendar back one month.
        drag(calendarView, 40, 260, 120);
        View month = null;
        // Keeps the last child that is a BaseMonthView.
        for (int i = 0; i < calendarView.getChildCount(); i++) {
            month = calendarView.getChildAt(i) instanceof com.dy.lib_calendar.BaseMonthView ? calendarView.getChildAt(i) : month;
        }
        day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK gives Sunday as 1, so the first day's cell is DAY_OF_WEEK - 1, and the 10th
        // is 9 cells later. If the month starts on a Wednesday (4), the cell is 3 + 9 = 12, which
        // is column 5 of row 1.
        int cell = day.get(java.util.Calendar.DAY_OF_WEEK) - 1 + 9; // the 10th, counted from the first cell, a Sunday
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f);
        // Cells are taken as 48 dp tall; the centre of row r is 48 × density × (r + 0.5). For cell
        // 12 at density 1, y = 72 and x = width / 7 × 5.5.
        float y = 48 * month.getResources().getDisplayMetrics().density * (cell / 7 + 0.5f);
        final View days = month;
        // a tap before the month's marks have come shows an empty day; the user taps again
        AppServer.waitFor(() -> {
            // Each poll taps the day again, because a tap before the month's marks arrive shows an
            // empty day.
            drag(days, x, x, y);
            return "上月巡店总结".equals(shownLog(calendar));
        });
    }

    @Test
    public void theOldCalendarFromTheModuleScreenListsTheDaysLogAndTakesALike() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "巡店两家");
        android.app.Activity calendar = fromModuleScreen("我的日志");
        // The launcher's 我的日志 button opens MyLogActivity.
        assertEquals(MyLogActivity.class, calendar.getClass());
        AppServer.waitFor(() -> "巡店两家".equals(shownLog(calendar)));

        TextView likes = calendar.findViewById(R.id.zan_view).findViewById(R.id.flex_box_title);
        // The like count is read without a wait, because the log has already been shown.
        assertEquals("0", likes.getText().toString());
        calendar.findViewById(R.id.zan_view).performClick();
        AppServer.waitFor(() -> "1".equals(likes.getText().toString()));
    }

    @Test
    public void theOldCalendarTurnsToLastMonthsLog() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "今日巡店");
        lastMonthsLogShows(fromModuleScreen("我的日志"));
    }

    @Test
    public void theOrganisationCalendarTurnsToLastMonthsLog() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "今日巡店");
        // The organisation calendar is built directly instead of through the launcher.
        lastMonthsLogShows(Robolectric.buildActivity(MyLogOrgActivity.class).setup().visible().get());
    }

    @Test
    public void aLogsFormOpensFromTheOldCalendarAndTakesAComment() throws Exception {
        long id = WorkLogs.write("U1001", WorkLogs.today(), "门店日报已交");
        JsonObject values = new JsonObject();
        values.addProperty("traffic", "96");
        WorkLogs.of("U1001", WorkLogs.today()).addProperty("formId", "F1");
        WorkLogs.of("U1001", WorkLogs.today()).add("formValueData", values);
        android.app.Activity calendar = fromModuleScreen("我的日志");
        AppServer.waitFor(() -> "门店日报已交".equals(shownLog(calendar)));
        // The row's chart item names the log's form, 门店日报 for F1.
        View chart = row(calendar.findViewById(R.id.recyclerView), 0).findViewById(R.id.calendar_list_chart_item);
        assertEquals("门店日报", ((TextView) chart.findViewById(R.id.flex_box_title)).getText().toString());
        chart.performClick();
        android.app.Activity form = next(calendar);
        assertEquals(LookChartActivity.class, form.getClass());
        // The stored value 96 appearing marks the form screen as loaded; it also shows the author,
        // the form name and the field title.
        AppServer.waitFor(() -> ThingsTest.texts(form).contains("96"));
        assertTrue(ThingsTest.texts(form).containsAll(java.util.Arrays.asList("张伟", "门店日报", "今日客流")));

        form.findViewById(R.id.comment_view).performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.edit_textview)).setText("客流数据清楚");
        popup.findViewById(R.id.send_to_comment).performClick();
        TextView comments = form.findViewById(R.id.comment_view).findViewById(R.id.flex_box_title);
        // The comment count on the form screen rises to 1, and the comment is stored on the same
        // log id.
        AppServer.waitFor(() -> "1".equals(comments.getText().toString()));
        assertEquals("客流数据清楚", WorkLogs.comments(id).get(0).get("content").getAsString());
    }

    @Test
    public void todaysLogFromTheModuleScreenIsEditedFromItsShareIcon() throws Exception {
        WorkLogs.write("U1001", WorkLogs.today(), "盘点完成");
        JsonObject remind = new JsonObject();
        remind.addProperty("userCode", "U2001");
        // Adds a mention of U2001 to the stored log, which today's log screen shows as @李娜.
        WorkLogs.of("U1001", WorkLogs.today()).getAsJsonArray("reminds").add(remind);
        android.app.Activity shown = fromModuleScreen("今日日志");
        assertEquals(MylogEditActivity.class, shown.getClass());
        assertTrue(ThingsTest.texts(shown).containsAll(java.util.Arrays.asList("盘点完成", "@李娜")));

        View share = ((MyToolbar) shown.findViewById(R.id.mytoolbar)).getShareImg();
        assertTrue(share.isShown());
        // The share image opens the writer for today's log.
        share.performClick();
        android.app.Activity edit = next(shown);
        TextView content = edit.findViewById(R.id.mentionedit);
        assertEquals("盘点完成", content.getText().toString());
        content.setText("盘点完成，差异已复核");
        ViewGroup group = ((MyToolbar) edit.findViewById(R.id.mytoolbar)).getLayoutGroup();
        group.getChildAt(group.getChildCount() - 1).performClick();
        AppServer.waitFor(edit::isFinishing);
        // After the edit is published, the screen that showed the log has finished too.
        assertTrue(shown.isFinishing());
        assertEquals("盘点完成，差异已复核", WorkLogs.of("U1001", WorkLogs.today()).get("content").getAsString());
    }

    @Test
    public void theFormDemoTakesAValueTypedIntoARowOfItsTable() throws Exception {
        android.app.Activity demo = fromModuleScreen("动态表单");
        // Idles so the demo's posted layout work has run before the row title is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a finger on the first row's title opens its fields
        TextView title = ThingsTest.textView(demo.getWindow().getDecorView(), "saas项目");
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // With equal x, drag is a tap at the title's window position; it goes to the decor view so
        // the touch travels down the hierarchy to the row.
        drag(demo.getWindow().getDecorView(), at[0] + 20, at[0] + 20, at[1] + title.getHeight() / 2f);
        RecyclerView form = demo.findViewById(R.id.dynamicView).findViewById(R.id.dynamicRc);
        ((EditText) row(form, 1).findViewById(R.id.inputEt)).setText("3");

        demo.findViewById(R.id.getDataTv).performClick();
        // The demo logs the submitted data under the tag SUBMITDATA:, and the last entry is the
        // one from this click.
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logged = org.robolectric.shadows.ShadowLog.getLogsForTag("SUBMITDATA:");
        // The keys are the demo form's table and field keys as they stand; the first table row
        // must hold the title and the typed 3.
        org.json.JSONObject first = new org.json.JSONObject(logged.get(logged.size() - 1).msg).getJSONArray("table_157621446712787").getJSONObject(0);
        assertEquals("saas项目", first.getString("content_157621446948410"));
        assertEquals("3", first.getString("input_157621447119470"));
    }

    /** A button of the page found by its description. */
    private static View button(android.app.Activity activity, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches content descriptions rather than visible text; get(0) throws when nothing
        // matches.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
