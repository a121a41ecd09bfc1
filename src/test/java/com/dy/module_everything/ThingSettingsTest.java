/*
 * Drives the people and settings part of a new thing. These are participants, the responsible
 * person chosen from them, permissions for one participant or for all, and who may see each
 * participant. Each test signs in and also sets the organisation name and code in Datas. Each
 * clears all four values afterwards and closes its screens. newThingWith builds a titled form in
 * one category and picks participants by searching in the people picker. Other tests then move
 * through the settings screens with row and next, save through the toolbar's right text, and read
 * the stored thing back with Things.titled.
 */
package com.dy.module_everything;

import static com.dy.module_everything.ThingsTest.textView;
import static com.dy.module_everything.ThingsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.activity.AddResponsibleLeaderActivity;
import com.dy.module_everything.activity.AllSettingActivity;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.activity.HasEmployeeActivity;
import com.dy.module_everything.activity.NewImporantEverythingActivity;
import com.dy.module_everything.activity.OneSettingActivity;
import com.dy.module_everything.activity.PermissionActivity;
import com.dy.module_everything.activity.VisitySettingActivity;
import com.dy.module_everything.activity.VisitySettingEditActivity;
import com.dy.module_everything.view.SearchEdit;
import com.dy.testing.AppServer;
import com.dy.testing.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Sessions;
import server.Things;

/**
 * A new thing's people and more settings: the chosen participants, the responsible person (J18), the permissions
 * of one participant (J19) or of all, and who may see whom.
 */
@RunWith(RobolectricTestRunner.class)
public class ThingSettingsTest {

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
        Things.reset();
        String[] session = Sessions.open("13800000001");
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
        // The organisation name and code are set as well, since the new-thing form and its pickers
        // run with them.
        Datas.ORGNAME = "北京一店";
        Datas.ORGCODE = "ORG11";
    }

    @After
    public void signOut() {
        Screens.closeAll();
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
        Datas.ORGNAME = "";
        Datas.ORGCODE = "";
    }

    /** The row of a recycler that holds this text. */
    static View row(Activity activity, String text) {
        View v = textView(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Climbs from the found text view to the child placed directly in a RecyclerView, so a
        // click hits the row; the loop expects such an ancestor to exist.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Screens.next(from, type);
    }

    /** A new thing titled so, in category 门店运营 (id 1 set through the picker's event), with these people taking part. */
    private static NewImporantEverythingActivity newThingWith(String title, String... names) throws Exception {
        // The category is posted as a SelectTypeEvent rather than picked on a screen.
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        ((TextView) create.findViewById(R.id.titleEt)).setText(title);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dy.module_everything.eventbus.SelectTypeEvent(category()));
        create.findViewById(R.id.whoLin).performClick();
        EmployeeActivity people = next(create, EmployeeActivity.class);
        choose(people, names);
        // sureBtn is called directly with a null view to confirm the picked people and return to
        // the form.
        people.sureBtn(null);
        return create;
    }

    /** Finds each person by name in the people picker and ticks them. */
    private static void choose(EmployeeActivity people, String... names) throws Exception {
        // The organisation tree has loaded once its root name appears, and only then does
        // searching start.
        AppServer.waitFor(() -> texts(people).contains("示例家居集团"));
        for (String name : names) {
            ((SearchEdit) people.findViewById(R.id.searchView)).editText.setText(name);
            // Each name is typed into the search, and the test waits for the search list to show
            // that person before ticking the person's box.
            AppServer.waitFor(() -> people.findViewById(R.id.searRcy).isShown() && textView(people.findViewById(R.id.searRcy), name) != null);
            ((View) textView(people.findViewById(R.id.searRcy), name).getParent()).findViewById(R.id.selected_img).performClick();
        }
    }

    private static com.dy.module_everything.bean.SelectTypeBean.DataBean category() {
        com.dy.module_everything.bean.SelectTypeBean.DataBean type = new com.dy.module_everything.bean.SelectTypeBean.DataBean();
        // Id 1 with the name 门店运营 is the category every thing built by newThingWith uses.
        type.setId(1);
        type.setName("门店运营");
        return type;
    }

    @Test
    public void theResponsiblePersonIsChosenAmongTheParticipants() throws Exception {
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        create.findViewById(R.id.leaderLin).performClick();
        // Without participants the responsible-person row only shows a toast.
        assertEquals("请先选择参与人", ShadowToast.getTextOfLatestToast());

        create = newThingWith("展厅灯光检修", "李娜");
        create.findViewById(R.id.leaderLin).performClick();
        AddResponsibleLeaderActivity leaders = next(create, AddResponsibleLeaderActivity.class);
        assertEquals("李娜", ((TextView) create.findViewById(R.id.whoTv)).getText().toString());
        assertTrue(texts(leaders).toString(), texts(leaders).contains("李娜"));
        row(leaders, "李娜").findViewById(R.id.selectedIv).performClick();
        leaders.findViewById(R.id.sureLin).performClick();
        assertTrue(leaders.isFinishing());
        assertEquals("李娜", ((TextView) create.findViewById(R.id.leaderTv)).getText().toString());

        ((MyToolbar) create.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(create::isFinishing);
        JsonObject saved = Things.titled("展厅灯光检修");
        assertEquals(1, saved.getAsJsonArray("managerList").size());
        // The one manager saved is U2001, the code of the participant chosen.
        assertEquals("U2001", saved.getAsJsonArray("managerList").get(0).getAsJsonObject().get("userCode").getAsString());
    }

    @Test
    public void aResponsiblePersonHiddenByTheSearchStaysChosen() throws Exception {
        NewImporantEverythingActivity create = newThingWith("展厅灯光检修", "李娜", "王芳");
        create.findViewById(R.id.leaderLin).performClick();
        AddResponsibleLeaderActivity leaders = next(create, AddResponsibleLeaderActivity.class);
        assertTrue(texts(leaders).contains("李娜"));
        row(leaders, "李娜").findViewById(R.id.selectedIv).performClick();
        ((SearchEdit) leaders.findViewById(R.id.searchView)).editText.setText("王芳");
        assertFalse(texts(leaders).contains("李娜"));
        leaders.findViewById(R.id.sureLin).performClick();
        assertEquals("李娜", ((TextView) create.findViewById(R.id.leaderTv)).getText().toString());
    }

    @Test
    public void aParticipantMayBeDeniedScoring() throws Exception {
        NewImporantEverythingActivity create = newThingWith("样板间保洁", "李娜");
        create.findViewById(R.id.permissionLin).performClick();
        PermissionActivity permissions = next(create, PermissionActivity.class);
        AppServer.waitFor(() -> texts(permissions).contains("李娜"));
        row(permissions, "李娜").findViewById(R.id.visityTv).performClick();
        OneSettingActivity one = next(permissions, OneSettingActivity.class);
        assertEquals("李娜", ((TextView) one.findViewById(R.id.titleTv)).getText().toString());
        // Clicking the 可打分 row unticks scoring, so the summary lists only 可评论/可点赞 and the saved
        // entry has hasScore false.
        row(one, "可打分").performClick();
        one.findViewById(R.id.sureLin).performClick();
        assertTrue(one.isFinishing());
        assertTrue(texts(permissions).toString(), texts(permissions).contains("可评论/可点赞"));
        permissions.onBackPressed();

        ((MyToolbar) create.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(create::isFinishing);
        JsonObject saved = Things.titled("样板间保洁");
        assertEquals(1, saved.getAsJsonArray("permissionList").size());
        JsonObject p = saved.getAsJsonArray("permissionList").get(0).getAsJsonObject();
        assertEquals("U2001", p.get("userCode").getAsString());
        assertTrue(p.get("hasComment").getAsBoolean());
        assertTrue(p.get("hasLike").getAsBoolean());
        assertFalse(p.get("hasScore").getAsBoolean());
    }

    @Test
    public void theChosenPeopleScreenDropsAParticipant() throws Exception {
        NewImporantEverythingActivity create = newThingWith("门店盘点", "李娜", "王芳");
        create.findViewById(R.id.whoLin).performClick();
        HasEmployeeActivity chosen = next(create, HasEmployeeActivity.class);
        assertEquals("已选人员(2)", ((MyToolbar) chosen.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        // Clicking a row removes that person; the title count falls from 2 to 1, and going back
        // leaves only 王芳 (U3001).
        row(chosen, "李娜").performClick();
        assertEquals("已选人员(1)", ((MyToolbar) chosen.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        chosen.onBackPressed();
        assertEquals("王芳", ((TextView) create.findViewById(R.id.whoTv)).getText().toString());

        ((MyToolbar) create.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(create::isFinishing);
        JsonArray members = Things.titled("门店盘点").getAsJsonArray("memberList");
        assertEquals(1, members.size());
        assertEquals("U3001", members.get(0).getAsJsonObject().get("userCode").getAsString());
    }

    @Test
    public void thePeoplePickersTitleOpensThePeopleChosenThere() throws Exception {
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        create.findViewById(R.id.whoLin).performClick();
        EmployeeActivity people = next(create, EmployeeActivity.class);
        choose(people, "李娜");
        ((MyToolbar) people.findViewById(R.id.mytoolbar)).getTitleTv().performClick();
        HasEmployeeActivity chosen = next(people, HasEmployeeActivity.class);
        assertTrue(texts(chosen).toString(), texts(chosen).contains("李娜"));
    }

    @Test
    public void thePickersCountListsExactlyThePeoplePicked() throws Exception {
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        create.findViewById(R.id.whoLin).performClick();
        EmployeeActivity people = next(create, EmployeeActivity.class);
        choose(people, "李娜", "王芳");
        TextView count = ((MyToolbar) people.findViewById(R.id.mytoolbar)).getTitleTv();
        // The title count is the number of people picked, and the chosen screen lists exactly
        // those people.
        assertEquals("添加参与人(2)", count.getText().toString());
        count.performClick();
        HasEmployeeActivity chosen = next(people, HasEmployeeActivity.class);
        assertEquals("已选人员(2)", ((MyToolbar) chosen.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        assertTrue(texts(chosen).toString(), texts(chosen).containsAll(java.util.Arrays.asList("李娜", "王芳")));
    }

    @Test
    public void aPersonPickedAloneIsDroppedWithTheirDepartment() throws Exception {
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        create.findViewById(R.id.whoLin).performClick();
        EmployeeActivity people = next(create, EmployeeActivity.class);
        AppServer.waitFor(() -> texts(people).contains("华北分公司"));
        textView(people.getWindow().getDecorView(), "华北分公司").performClick();
        AppServer.waitFor(() -> texts(people).contains("市拓经理"));
        // One person is picked alone inside an opened department.
        row(people, "市拓经理").findViewById(R.id.titleLl).performClick();

        // the department's box picks all its people, then drops them all
        ImageView department = row(people, "华北分公司").findViewById(R.id.selected_img);
        department.performClick();
        department.performClick();
        // Called as seen and mark do before reading rows; its result is not used.
        texts(people);
        TextView count = ((MyToolbar) people.findViewById(R.id.mytoolbar)).getTitleTv();
        // With nobody picked the title drops its count, and the person picked alone is unticked
        // too.
        assertEquals("添加参与人", count.getText().toString());
        assertFalse(row(people, "市拓经理").findViewById(R.id.selected_img).isSelected());
    }

    @Test
    public void allParticipantsMayBeDeniedLikesAtOnce() throws Exception {
        NewImporantEverythingActivity create = newThingWith("新品陈列", "李娜", "王芳");
        create.findViewById(R.id.permissionLin).performClick();
        PermissionActivity permissions = next(create, PermissionActivity.class);
        TextView all = ((MyToolbar) permissions.findViewById(R.id.mytoolbar)).getRightTv();
        assertTrue(all.isShown());
        assertEquals("全部设置", all.getText().toString());
        all.performClick();
        AllSettingActivity setting = next(permissions, AllSettingActivity.class);
        row(setting, "可点赞").performClick();
        // One change on the all-participants screen applies to each participant: both saved
        // entries lose likes and keep comments and scores.
        setting.findViewById(R.id.sureTv).performClick();
        assertTrue(setting.isFinishing());
        permissions.onBackPressed();

        ((MyToolbar) create.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(create::isFinishing);
        JsonArray saved = Things.titled("新品陈列").getAsJsonArray("permissionList");
        assertEquals(2, saved.size());
        for (int i = 0; i < 2; i++) {
            JsonObject p = saved.get(i).getAsJsonObject();
            assertTrue(p.get("hasComment").getAsBoolean() && p.get("hasScore").getAsBoolean());
            assertFalse(p.get("hasLike").getAsBoolean());
        }
    }

    /** 可见设置 of the new thing (李娜 and 王芳 taking part), and there the choice of who may see 李娜. */
    private static VisitySettingActivity visibilityOf(NewImporantEverythingActivity create) {
        create.findViewById(R.id.moreSettingTv).performClick();
        create.findViewById(R.id.visitySettingLin).performClick();
        VisitySettingActivity visibility = next(create, VisitySettingActivity.class);
        // Each participant is visible to one person at first.
        assertEquals("1人可见", seen(visibility, "李娜"));
        row(visibility, "李娜").performClick();
        return visibility;
    }

    private static String seen(Activity visibility, String name) {
        texts(visibility);
        return ((TextView) row(visibility, name).findViewById(R.id.visityTv)).getText().toString();
    }

    private static int mark(Activity viewers, String name) {
        texts(viewers);
        // getCreatedFromResId gives the resource the tick image was loaded from, so the test
        // compares it with the selected and unselected mipmaps.
        return shadowOf(((ImageView) row(viewers, name).findViewById(R.id.selectedIv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void whoMaySeeAParticipantIsChosenAndSaved() throws Exception {
        NewImporantEverythingActivity create = newThingWith("橱窗更换", "李娜", "王芳");
        VisitySettingActivity visibility = visibilityOf(create);
        VisitySettingEditActivity viewers = next(visibility, VisitySettingEditActivity.class);
        assertEquals(R.mipmap.add_work_selected, mark(viewers, "王芳"));
        row(viewers, "王芳").performClick();
        assertEquals(R.mipmap.add_work_unselected, mark(viewers, "王芳"));
        viewers.findViewById(R.id.sureTv).performClick();
        // Unticking 王芳 changes 李娜's summary to "全部可见".
        assertEquals("全部可见", seen(visibility, "李娜"));
        visibility.onBackPressed();

        ((MyToolbar) create.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(create::isFinishing);
        JsonArray views = Things.titled("橱窗更换").getAsJsonArray("viewList");
        assertEquals(1, views.size());
        JsonObject wangFang = views.get(0).getAsJsonObject();
        assertEquals("U3001", wangFang.get("userCode").getAsString());
        // The saved list has one entry, for 王芳 (U3001), whose viewers are U2001 and U1001 in that
        // order.
        assertEquals("[{\"userCode\":\"U2001\"},{\"userCode\":\"U1001\"}]", wangFang.get("viewUserList").toString());
    }

    @Test
    public void theViewerChoiceTicksEveryoneAtOnce() throws Exception {
        VisitySettingActivity visibility = visibilityOf(newThingWith("样品入库", "李娜", "王芳"));
        VisitySettingEditActivity viewers = next(visibility, VisitySettingEditActivity.class);
        row(viewers, "王芳").performClick();
        TextView all = ((MyToolbar) viewers.findViewById(R.id.mytoolbar)).getRightTv();
        assertTrue(all.isShown());
        assertEquals("全选", all.getText().toString());
        // Select all turns the button's text to "取消全选" and ticks 王芳 again, so the summary returns
        // to "1人可见".
        all.performClick();
        assertEquals("取消全选", all.getText().toString());
        assertEquals(R.mipmap.add_work_selected, mark(viewers, "王芳"));
        viewers.findViewById(R.id.sureTv).performClick();
        assertEquals("1人可见", seen(visibility, "李娜"));
    }
}
