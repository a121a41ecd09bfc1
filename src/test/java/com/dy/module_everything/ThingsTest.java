/*
 * Robolectric tests for the things screens, run against a local AppServer that is started once for
 * the class. Before each test, signIn resets the server's things and opens a session, and the
 * token and user code go into the Datas globals that the screens send with their requests. Each
 * test drives activities by clicking views found by their text or id. It polls with
 * AppServer.waitFor until the asynchronous responses reach the screen, then checks the widgets and
 * the records stored in server.Things. The texts and textView helpers are also used by
 * WorkLogTest.
 */
package com.dy.module_everything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.activity.DeptSingalActivity;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.activity.HasDepeActivity;
import com.dy.module_everything.activity.NewImporantEverythingActivity;
import com.dy.module_everything.activity.SelectTypeActivity;
import com.dy.module_everything.activity.ShishiAllActivity;
import com.dy.module_everything.activity.ShishiSearchActivity;
import com.dy.module_everything.activity.ShishidynamicActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Sessions;
import server.Things;

/** Things (事事): creating one, the list and search, a thing's dynamics and following it, picking people, a department and a category. */
@RunWith(RobolectricTestRunner.class)
public class ThingsTest {

    /**
     * Runs once for the whole class, so every test shares one server process; signIn gives each
     * test fresh thing data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /**
     * Stops the shared server after the last test has run.
     */
    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Before
    public void signIn() {
        // Reset comes before the session so every test starts from the same fixture: thing 3002 is
        // not followed by U1001, and 3003 is followed.
        Things.reset();
        // Sessions.open returns the token at index 0 and the user code at index 1; later
        // assertions treat this mobile's session as user U1001.
        String[] session = Sessions.open("13800000001");
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
    }

    @After
    public void signOut() {
        // Closes the screens opened through Screens first, then empties the globals, so the next
        // test has only its own signIn and its own org assignments.
        Screens.closeAll();
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
        // The org fields are set only by the tests that create a thing; clearing them keeps the
        // other tests from inheriting an org.
        Datas.ORGNAME = "";
        Datas.ORGCODE = "";
    }

    /** Lays the screen out and collects every text it shows, recycler rows included. */
    static List<String> texts(Activity activity) {
        // Measures and lays out the decor view at a fixed 1080 by 6000. RecyclerViews create their
        // row views only during layout, so without this their texts would be missing; the tall
        // height lets long lists bind more rows.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are
        // skipped; texts are collected depth-first, parents before children.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown TextView with exactly this text. */
    static TextView textView(View v, String text) {
        // Returns the first shown match in depth-first order, or null. Callers dereference the
        // result directly, so a missing text fails the test with a NullPointerException.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void myThingsListsTheThingsITakePartInOrFollow() throws Exception {
        // setup runs create, start and resume, which starts the list request.
        ShishiAllActivity all = Robolectric.buildActivity(ShishiAllActivity.class).setup().get();
        // The first title serves as the sign that the list response has been bound; the assertions
        // below read the same loaded screen.
        AppServer.waitFor(() -> texts(all).contains("北京一店春季陈列调整"));
        List<String> shown = texts(all);
        assertTrue(shown.toString(), shown.contains("上海别墅设计方案"));
        assertTrue(shown.toString(), shown.contains("国庆促销活动筹备"));
        assertTrue(shown.toString(), shown.contains("门店运营"));
        // Besides the titles, the row shows the category 门店运营, the role label 负责 and the create
        // entry 新建事项.
        assertTrue(shown.toString(), shown.contains("负责"));
        assertTrue(shown.toString(), shown.contains("新建事项"));

        // the filter popup lists the kinds; 我关注的 keeps only the followed thing
        all.findViewById(R.id.thing_title_group).performClick();
        // Idling the main looper runs the posted work that shows the popup, so
        // getLatestPopupWindow returns this filter popup.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) textView(popup, "我关注的").getParent()).performClick();
        // The thing that is not followed disappearing marks the filtered reload; the followed
        // 国庆促销活动筹备 must still be listed.
        AppServer.waitFor(() -> !texts(all).contains("北京一店春季陈列调整"));
        assertTrue(texts(all).contains("国庆促销活动筹备"));
    }

    @Test
    public void searchFindsAThingByItsTitle() throws Exception {
        ShishiSearchActivity search = Robolectric.buildActivity(ShishiSearchActivity.class).setup().get();
        SearchEdit edit = search.findViewById(R.id.shishiSearch);
        edit.editText.setText("设计");
        // Sends the keyboard's search action directly, which starts the query in the same way as
        // the search key.
        edit.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppServer.waitFor(() -> texts(search).contains("上海别墅设计方案"));
        assertFalse(texts(search).contains("北京一店春季陈列调整"));

        // A keyword with no match makes the screen show the no-result hint instead of rows.
        edit.editText.setText("不存在的事项");
        edit.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppServer.waitFor(() -> texts(search).contains("没有搜到，换一个关键字试试"));
    }

    @Test
    public void aThingsDynamicsShowItsHeadAndLogsAndFollowingIsSaved() throws Exception {
        // The thing id travels as the string extra "3002"; the server check below uses the same
        // thing as the int 3002.
        Intent intent = new Intent().putExtra("strThingId", "3002");
        ShishidynamicActivity dynamics = Robolectric.buildActivity(ShishidynamicActivity.class, intent).setup().get();
        AppServer.waitFor(() -> texts(dynamics).contains("与客户确认客厅配色"));
        List<String> shown = texts(dynamics);
        assertTrue(shown.toString(), shown.contains("上海别墅设计方案"));
        assertTrue(shown.toString(), shown.contains("设计项目"));
        // The follow is asserted as absent before the tap, so the wait that follows proves the tap
        // saved it.
        assertFalse(Things.follows(3002, "U1001"));

        dynamics.findViewById(R.id.shishi_dynamic_focus).performClick();
        AppServer.waitFor(() -> Things.follows(3002, "U1001"));

        // the filter panel stays hidden until the toolbar's toggle opens it
        View filter = dynamics.findViewById(R.id.shishi_filter);
        // The toolbar's share image serves as the filter toggle on this screen.
        View toggle = ((MyToolbar) dynamics.findViewById(R.id.mytoolbar)).getShareImg();
        assertFalse(filter.isShown());
        assertTrue(toggle.isShown());
        toggle.performClick();
        assertTrue(filter.isShown());
    }

    @Test
    public void creatingAThingWithCategoryAndPeopleSavesIt() throws Exception {
        // The org globals become the new thing's org; the saved record is later checked for
        // orgCode ORG11.
        Datas.ORGNAME = "北京一店";
        Datas.ORGCODE = "ORG11";
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        ((TextView) create.findViewById(R.id.titleEt)).setText("门店消防检查");
        TextView right = ((MyToolbar) create.findViewById(R.id.mytoolbar)).getRightTv();
        assertTrue(right.isShown());
        assertEquals("保存", right.getText().toString());
        // Saving with a title but no category is refused with a toast, so the request is never
        // sent.
        right.performClick();
        assertEquals("请选择事项类别", ShadowToast.getTextOfLatestToast());

        // The category, from the category picker.
        create.findViewById(R.id.typeLin).performClick();
        SelectTypeActivity types = Screens.next(create, SelectTypeActivity.class);
        AppServer.waitFor(() -> texts(types).contains("客户服务"));
        ((View) textView(types.getWindow().getDecorView(), "门店运营").getParent()).performClick();
        // The picker finishes itself after one pick and hands the name back to typeTv.
        assertTrue(types.isFinishing());
        assertEquals("门店运营", ((TextView) create.findViewById(R.id.typeTv)).getText().toString());

        // The participants, found by name in the people picker.
        create.findViewById(R.id.whoLin).performClick();
        EmployeeActivity people = Screens.next(create, EmployeeActivity.class);
        AppServer.waitFor(() -> texts(people).contains("示例家居集团"));
        ((SearchEdit) people.findViewById(R.id.searchView)).editText.setText("李娜");
        AppServer.waitFor(() -> people.findViewById(R.id.searRcy).isShown() && texts(people).contains("家居顾问"));
        // findViewById on the list returns the first matching view, which is the first result
        // row's select image.
        people.findViewById(R.id.searRcy).findViewById(R.id.selected_img).performClick();
        // Calls the confirm handler directly with a null view, as a tap on the confirm button
        // would.
        people.sureBtn(null);
        assertEquals("李娜", ((TextView) create.findViewById(R.id.whoTv)).getText().toString());

        right.performClick();
        // The screen finishes only after the save response, so waiting for isFinishing also waits
        // for the request.
        AppServer.waitFor(create::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = Things.titled("门店消防检查");
        assertNotNull(saved);
        // The stored thing holds category 1, the org from Datas, one member U2001 (the picked 李娜)
        // and U1001 as its builder.
        assertEquals(1, saved.get("thingCategoryId").getAsInt());
        assertEquals("ORG11", saved.get("orgCode").getAsString());
        JsonArray members = saved.getAsJsonArray("memberList");
        assertEquals(1, members.size());
        assertEquals("U2001", members.get(0).getAsJsonObject().get("userCode").getAsString());
        assertEquals("U1001", saved.get("buildUserCode").getAsString());
    }

    @Test
    public void theDepartmentPickerReturnsTheDepartmentAndItsCompany() throws Exception {
        Datas.ORGNAME = "北京一店";
        Datas.ORGCODE = "ORG11";
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        create.findViewById(R.id.departmentLin).performClick();
        DeptSingalActivity picker = Screens.next(create, DeptSingalActivity.class);
        // Companies load first; the departments appear only after their company is tapped.
        AppServer.waitFor(() -> texts(picker).contains("华东分公司"));
        textView(picker.getWindow().getDecorView(), "华东分公司").performClick();
        // Expanding happens without a server round trip, so the child department is checked with
        // no wait.
        assertTrue(texts(picker).contains("上海设计部"));
        View dept = textView(picker.getWindow().getDecorView(), "上海设计部");
        ((View) dept.getParent()).findViewById(R.id.selected_img).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("上海设计部", ((TextView) create.findViewById(R.id.departmentTv)).getText().toString());
        // The chosen department's company is filled in as well.
        assertEquals("华东分公司", ((TextView) create.findViewById(R.id.companyTv)).getText().toString());
    }

    @Test
    public void theCategoryPickerNarrowsToTheTypedName() throws Exception {
        SelectTypeActivity types = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        // 市场活动 appearing marks the full category list as loaded before the search starts.
        AppServer.waitFor(() -> texts(types).contains("市场活动"));
        ((SearchEdit) types.findViewById(R.id.searchView)).editText.setText("设计");
        // the list is emptied while the search is under way, so wait for the found row itself
        AppServer.waitFor(() -> texts(types).contains("设计项目") && !texts(types).contains("市场活动"));
    }

    @Test
    public void theDepartmentPickerMarksTheCurrentOneAndFindsOthersByName() throws Exception {
        Datas.ORGNAME = "北京一店";
        Datas.ORGCODE = "ORG11";
        NewImporantEverythingActivity create = Screens.open(NewImporantEverythingActivity.class, new Intent());
        create.findViewById(R.id.departmentLin).performClick();
        DeptSingalActivity picker = Screens.next(create, DeptSingalActivity.class);
        AppServer.waitFor(() -> texts(picker).contains("华北分公司"));
        textView(picker.getWindow().getDecorView(), "华北分公司").performClick();
        // Called only to lay the screen out, so that the rows of the expanded company exist before
        // row looks them up.
        texts(picker);
        // 北京一店 is the org held in Datas, so its row comes marked as selected with a drawable set.
        ImageView current = ThingSettingsTest.row(picker, "北京一店").findViewById(R.id.selected_img);
        assertTrue(current.isSelected());
        assertNotNull(current.getDrawable());

        // the title opens the chosen-departments screen with the marked one
        ((MyToolbar) picker.findViewById(R.id.mytoolbar)).getTitleTv().performClick();
        // Tapping the toolbar title opens HasDepeActivity, which lists the departments marked so
        // far.
        assertTrue(texts(Screens.next(picker, HasDepeActivity.class)).contains("北京一店"));

        // the found departments take the tree's place
        ((SearchEdit) picker.findViewById(R.id.searchView)).editText.setText("设计");
        List<String> shown = texts(picker);
        assertTrue(shown.toString(), shown.contains("北京设计部") && shown.contains("上海设计部"));
        assertFalse(shown.toString(), shown.contains("北京一店"));
        assertFalse(shown.toString(), shown.contains("华北分公司"));
        ThingSettingsTest.row(picker, "上海设计部").findViewById(R.id.selected_img).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("上海设计部", ((TextView) create.findViewById(R.id.departmentTv)).getText().toString());
        assertEquals("华东分公司", ((TextView) create.findViewById(R.id.companyTv)).getText().toString());
    }

    @Test
    public void unfollowingAThingAsksFirst() throws Exception {
        // Screens.open is given a null intent for this screen.
        ShishiAllActivity all = Screens.open(ShishiAllActivity.class, null);
        AppServer.waitFor(() -> texts(all).contains("国庆促销活动筹备"));
        ThingSettingsTest.row(all, "国庆促销活动筹备").findViewById(R.id.shishi_item_group).performClick();
        ShishidynamicActivity dynamics = Screens.next(all, ShishidynamicActivity.class);
        AppServer.waitFor(() -> texts(dynamics).contains("促销物料下单完成"));
        // Thing 3003 is followed in the fixture, so the focus button unfollows it.
        assertTrue(Things.follows(3003, "U1001"));

        dynamics.findViewById(R.id.shishi_dynamic_focus).performClick();
        // The tap does not unfollow at once; it opens a confirmation dialog first.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("取消关注？", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        // Only the affirm button sends the unfollow; the wait then checks the server record.
        ask.findViewById(R.id.dialog_button_affirm).performClick();
        AppServer.waitFor(() -> !Things.follows(3003, "U1001"));
    }
}
