/*
 * Exercises the important-things screens: the feed, the list, a detail and its toolbar menu, and
 * the create and edit form. The form's relations are picked through the AddShiShiActivity and
 * HasShiShiActivity pickers. Before each test the server data is reset and a session is opened,
 * and its token and user code go into Datas. After each test the screens opened through Screens
 * are closed and both values are cleared. Screens.open and Screens.next chain one screen into the
 * next, and AppServer.waitFor polls until async replies are shown. Saved results are read back
 * from the server through Things.point, which looks an important thing up by its title.
 */
package com.dy.module_everything;

import static com.dy.module_everything.ThingsTest.textView;
import static com.dy.module_everything.ThingsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.activity.AddShiShiActivity;
import com.dy.module_everything.activity.HasShiShiActivity;
import com.dy.module_everything.activity.ImportShiDetailActivity;
import com.dy.module_everything.activity.ImportantShiListActivity;
import com.dy.module_everything.activity.ImportantThingAllActivity;
import com.dy.module_everything.activity.NewMyShiXiangActivity;
import com.dy.module_everything.view.SearchEdit;
import com.dy.testing.AppServer;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Sessions;
import server.Things;

/** Important things (重要事项): the feed, the list, one's detail, creating one that relates a thing and editing one. */
@RunWith(RobolectricTestRunner.class)
public class ImportantThingsTest {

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
        // Things.reset comes first so edits made by earlier tests are gone.
        Things.reset();
        String[] session = Sessions.open("13800000001");
        Datas.TOKEN = session[0];
        // The second element of the session array is the signed-in user's code.
        Datas.USER_CODE = session[1];
    }

    @After
    public void signOut() {
        // Closes every screen opened through Screens, so a test's open screens do not reach the
        // next test.
        Screens.closeAll();
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
    }

    @Test
    public void theFeedShowsTheLogsOnTheFirstImportantThingsThings() throws Exception {
        // The controller is kept so the feed can be paused, stopped and destroyed at the end.
        ActivityController<ImportantThingAllActivity> controller = Robolectric.buildActivity(ImportantThingAllActivity.class).setup();
        ImportantThingAllActivity feed = controller.get();
        AppServer.waitFor(() -> texts(feed).contains("新品区灯光方案确定"));
        List<String> shown = texts(feed);
        assertTrue(shown.toString(), shown.contains("重点门店"));
        assertTrue(shown.toString(), shown.contains("促销物料下单完成"));
        // The feed must show the logs of some things and leave out others, so this entry must be
        // missing.
        assertTrue(shown.toString(), !shown.contains("与客户确认客厅配色"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anImportantThingsDetailNamesWhatItRelates() throws Exception {
        ImportantShiListActivity list = Robolectric.buildActivity(ImportantShiListActivity.class).setup().get();
        AppServer.waitFor(() -> texts(list).contains("设计团队"));
        assertTrue(texts(list).contains("重点门店"));

        Intent intent = new Intent().putExtra("id", "3501");
        ImportShiDetailActivity detail = Robolectric.buildActivity(ImportShiDetailActivity.class, intent).setup().get();
        // The detail is opened by id "3501" and filled asynchronously; the test waits for its
        // title, then its related things.
        AppServer.waitFor(() -> "重点门店".equals(((TextView) detail.findViewById(R.id.importTv)).getText().toString()));
        assertEquals("事项", ((TextView) detail.findViewById(R.id.typeTv)).getText().toString());
        AppServer.waitFor(() -> texts(detail).contains("国庆促销活动筹备"));
        assertTrue(texts(detail).contains("北京一店春季陈列调整"));

        // its menu (编辑, 删除) opens from the toolbar
        View menu = ((MyToolbar) detail.findViewById(R.id.mytoolbar)).getShareImg();
        assertTrue(menu.isShown());
        menu.performClick();
        // The menu popup is shown through the main looper, so the looper is drained before the
        // latest popup window is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑"));
    }

    @Test
    public void creatingAnImportantThingThatRelatesAThingSavesIt() throws Exception {
        ImportantShiListActivity list = Screens.open(ImportantShiListActivity.class, null);
        AppServer.waitFor(() -> texts(list).contains("设计团队"));
        list.findViewById(R.id.sureLin).performClick();
        NewMyShiXiangActivity create = Screens.next(list, NewMyShiXiangActivity.class);

        ((TextView) create.findViewById(R.id.importEt)).setText("设计重点");
        // Without a type the form refuses to save and asks for one first.
        create.findViewById(R.id.sureLin).performClick();
        assertEquals("请添加类型", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.typeLin).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        // The popup content is measured at 1080 wide and at most 2000 high, then laid out, so that
        // its rows exist before the "事项" row is looked up.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        TextView row = textView(content, "事项");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        assertEquals("事项", ((TextView) create.findViewById(R.id.typeTv)).getText().toString());
        // Choosing the "事项" type reveals the row for picking a related thing, and saving now asks
        // for one.
        assertEquals(View.VISIBLE, create.findViewById(R.id.shishiLin).getVisibility());

        create.findViewById(R.id.sureLin).performClick();
        assertEquals("请选择事项", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.shishiLin).performClick();
        AddShiShiActivity pick = Screens.next(create, AddShiShiActivity.class);
        AppServer.waitFor(() -> texts(pick).contains("上海别墅设计方案"));
        ((View) textView(pick.getWindow().getDecorView(), "上海别墅设计方案").getParent()).performClick();
        pick.findViewById(R.id.sureLin).performClick();
        // Confirming the picker closes it and hands the chosen thing back to the form.
        assertTrue(pick.isFinishing());

        create.findViewById(R.id.sureLin).performClick();
        // Saving finishes the form once the server replies, so the test waits for that before
        // reading the stored data.
        AppServer.waitFor(create::isFinishing);
        JsonObject saved = Things.point("设计重点");
        assertNotNull(saved);
        // Type 1 is stored, with the one relation pointing at 3002, the id ThingDetailTest opens
        // as "上海别墅设计方案".
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals(1, saved.getAsJsonArray("relateList").size());
        assertEquals("3002", saved.getAsJsonArray("relateList").get(0).getAsJsonObject().get("targetCode").getAsString());
        // Things.point returns null for a title that was never saved.
        assertNull(Things.point("不存在"));
    }

    /** Opens the type popup of the important-thing form and picks this type. */
    private static void pickType(NewMyShiXiangActivity form, String type) {
        form.findViewById(R.id.typeLin).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Same measuring as in the create test, so the type rows exist before the click.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        ((View) textView(content, type).getParent()).performClick();
    }

    @Test
    public void editingAnImportantThingDropsARelatedThing() throws Exception {
        ImportantShiListActivity list = Screens.open(ImportantShiListActivity.class, null);
        AppServer.waitFor(() -> texts(list).contains("重点门店"));
        // ThingSettingsTest.row climbs from the text up to its recycler row, and clicking that row
        // opens the detail.
        ThingSettingsTest.row(list, "重点门店").performClick();
        ImportShiDetailActivity detail = Screens.next(list, ImportShiDetailActivity.class);
        AppServer.waitFor(() -> texts(detail).contains("国庆促销活动筹备"));
        ((MyToolbar) detail.findViewById(R.id.mytoolbar)).getShareImg().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) textView(menu, "编辑").getParent()).performClick();
        NewMyShiXiangActivity edit = Screens.next(detail, NewMyShiXiangActivity.class);
        assertEquals("重点门店", ((TextView) edit.findViewById(R.id.importEt)).getText().toString());
        List<String> shown = texts(edit);
        assertTrue(shown.toString(), shown.contains("事项") && shown.contains("国庆促销活动筹备"));
        // The publish control is not shown while editing.
        assertFalse(edit.findViewById(R.id.publishTv).isShown());

        edit.findViewById(R.id.shiNameTv).performClick();
        HasShiShiActivity chosen = Screens.next(edit, HasShiShiActivity.class);
        // The chosen-things screen starts with the two existing relations; clicking a row there
        // removes it, and going back updates the form.
        assertEquals("已选事项(2)", ((MyToolbar) chosen.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        ThingSettingsTest.row(chosen, "国庆促销活动筹备").performClick();
        chosen.onBackPressed();
        assertFalse(texts(edit).contains("国庆促销活动筹备"));
        edit.findViewById(R.id.sureTv).performClick();
        AppServer.waitFor(edit::isFinishing);
        // Only relation 3001 is saved after 国庆促销活动筹备 is dropped.
        assertEquals("[{\"targetCode\":\"3001\"}]", Things.point("重点门店").get("relateList").toString());
    }

    @Test
    public void aChosenThingTakenOffTheFormIsNotSaved() throws Exception {
        NewMyShiXiangActivity create = Screens.open(NewMyShiXiangActivity.class, null);
        ((TextView) create.findViewById(R.id.importEt)).setText("陈列重点");
        pickType(create, "事项");
        create.findViewById(R.id.shiNameTv).performClick();
        AddShiShiActivity pick = Screens.next(create, AddShiShiActivity.class);
        AppServer.waitFor(() -> texts(pick).contains("上海别墅设计方案"));
        ThingSettingsTest.row(pick, "上海别墅设计方案").performClick();
        ThingSettingsTest.row(pick, "北京一店春季陈列调整").performClick();
        pick.findViewById(R.id.sureLin).performClick();
        assertTrue(texts(create).contains("上海别墅设计方案"));
        // Clicking a relation's row on the form removes it from the form, and the save then holds
        // only the other relation, 3001.
        ThingSettingsTest.row(create, "上海别墅设计方案").performClick();
        assertFalse(texts(create).contains("上海别墅设计方案"));
        create.findViewById(R.id.sureTv).performClick();
        AppServer.waitFor(create::isFinishing);
        assertEquals("[{\"targetCode\":\"3001\"}]", Things.point("陈列重点").get("relateList").toString());
    }

    @Test
    public void thePickersChosenThingsMayBeThinnedOut() throws Exception {
        NewMyShiXiangActivity create = Screens.open(NewMyShiXiangActivity.class, null);
        pickType(create, "事项");
        assertFalse(create.findViewById(R.id.publishTv).isShown());
        create.findViewById(R.id.shiNameTv).performClick();
        AddShiShiActivity pick = Screens.next(create, AddShiShiActivity.class);
        AppServer.waitFor(() -> texts(pick).contains("上海别墅设计方案"));
        ThingSettingsTest.row(pick, "上海别墅设计方案").performClick();
        ThingSettingsTest.row(pick, "北京一店春季陈列调整").performClick();
        TextView title = ((MyToolbar) pick.findViewById(R.id.mytoolbar)).getTitleTv();
        // Tapping the picker's title opens the screen listing what has been picked so far.
        title.performClick();
        HasShiShiActivity chosen = Screens.next(pick, HasShiShiActivity.class);
        assertEquals("已选事项(2)", ((MyToolbar) chosen.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        ThingSettingsTest.row(chosen, "上海别墅设计方案").performClick();
        chosen.findViewById(R.id.sureTv).performClick();
        // The title count changes from 2 to 1 when that screen confirms, and the update is not
        // immediate, so the test polls for it.
        AppServer.waitFor(() -> "添加事项(1)".equals(title.getText().toString()));
        pick.findViewById(R.id.sureLin).performClick();
        List<String> shown = texts(create);
        assertTrue(shown.toString(), shown.contains("北京一店春季陈列调整") && !shown.contains("上海别墅设计方案"));
    }

    @Test
    public void aThingPickedBeforeASearchIsKeptWithTheFoundOne() throws Exception {
        NewMyShiXiangActivity create = Screens.open(NewMyShiXiangActivity.class, null);
        pickType(create, "事项");
        create.findViewById(R.id.shiNameTv).performClick();
        AddShiShiActivity pick = Screens.next(create, AddShiShiActivity.class);
        AppServer.waitFor(() -> texts(pick).contains("上海别墅设计方案"));
        ThingSettingsTest.row(pick, "上海别墅设计方案").performClick();
        ((SearchEdit) pick.findViewById(R.id.searchView)).editText.setText("北京");
        AppServer.waitFor(() -> texts(pick).contains("北京一店春季陈列调整") && !texts(pick).contains("上海别墅设计方案"));
        ThingSettingsTest.row(pick, "北京一店春季陈列调整").performClick();
        assertEquals("添加事项(2)", ((MyToolbar) pick.findViewById(R.id.mytoolbar)).getTitleTv().getText().toString());
        pick.findViewById(R.id.sureLin).performClick();
        List<String> shown = texts(create);
        assertTrue(shown.toString(), shown.contains("北京一店春季陈列调整") && shown.contains("上海别墅设计方案"));
    }
}
