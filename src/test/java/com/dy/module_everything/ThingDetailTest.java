/*
 * Tests the detail screen of a thing, the edit form it opens, and deletion after a confirm dialog.
 * Before each test the server data is reset and a session is opened, and its token and user code
 * are stored in Datas. After each test both values are cleared. open builds the detail for an id
 * and waits until the title arrives. menu opens the toolbar popup, lays out its content and clicks
 * a named item. Edited results are then read from the server by title through Things.titled.
 */
package com.dy.module_everything;

import static com.dy.module_everything.ThingsTest.textView;
import static com.dy.module_everything.ThingsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.activity.EverythingDetailActivity;
import com.dy.module_everything.activity.HasResponsibleActivity;
import com.dy.module_everything.activity.NewImporantEverythingActivity;
import com.dy.testing.AppServer;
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
import server.Things;

/** A thing's detail (J12): what it shows, and editing and deleting it as its responsible person. */
@RunWith(RobolectricTestRunner.class)
public class ThingDetailTest {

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
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
    }

    /**
     * Returns only after the title view shows the expected text, so the rest of the detail has
     * arrived too.
     */
    private static EverythingDetailActivity open(String id, String title) throws Exception {
        EverythingDetailActivity detail = Robolectric.buildActivity(EverythingDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        AppServer.waitFor(() -> title.equals(((TextView) detail.findViewById(R.id.titleTv)).getText().toString()));
        return detail;
    }

    private static void menu(EverythingDetailActivity detail, String item) {
        ((MyToolbar) detail.findViewById(R.id.mytoolbar)).getShareImg().performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        // The popup content is measured and laid out before the item lookup, as in the other
        // module tests.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        ((View) textView(content, item).getParent()).performClick();
    }

    @Test
    public void theDetailShowsTheThingAndOffersTheMenuToItsResponsiblePerson() throws Exception {
        EverythingDetailActivity detail = open("3001", "北京一店春季陈列调整");
        assertEquals("【门店运营】", ((TextView) detail.findViewById(R.id.belongTypeTv)).getText().toString());
        assertEquals("北京一店", ((TextView) detail.findViewById(R.id.departTv)).getText().toString());
        assertEquals("张伟", ((TextView) detail.findViewById(R.id.shiCreatTv)).getText().toString());
        // The signed-in user is responsible for 3001, so its menu image is visible; for 3002 it is
        // not visible.
        assertEquals(View.VISIBLE, ((MyToolbar) detail.findViewById(R.id.mytoolbar)).getShareImg().getVisibility());

        EverythingDetailActivity other = open("3002", "上海别墅设计方案");
        assertTrue(((MyToolbar) other.findViewById(R.id.mytoolbar)).getShareImg().getVisibility() != View.VISIBLE);
    }

    @Test
    public void editingTheThingSavesTheNewTitle() throws Exception {
        EverythingDetailActivity detail = open("3001", "北京一店春季陈列调整");
        menu(detail, "编辑");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewImporantEverythingActivity.class.getName(), next.getComponent().getClassName());
        NewImporantEverythingActivity edit = Robolectric.buildActivity(NewImporantEverythingActivity.class, next).setup().get();
        TextView title = edit.findViewById(R.id.titleEt);
        assertEquals("北京一店春季陈列调整", title.getText().toString());
        assertEquals("门店运营", ((TextView) edit.findViewById(R.id.typeTv)).getText().toString());
        assertEquals("北京一店", ((TextView) edit.findViewById(R.id.departmentTv)).getText().toString());

        title.setText("北京一店夏季陈列调整");
        ((MyToolbar) edit.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(edit::isFinishing);
        // After the save succeeds the title changes, and the three members, the manager U1001 and
        // the one form entry are kept.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = Things.titled("北京一店夏季陈列调整");
        assertNotNull(saved);
        assertEquals(3, saved.getAsJsonArray("memberList").size());
        assertEquals("U1001", saved.getAsJsonArray("managerList").get(0).getAsJsonObject().get("userCode").getAsString());
        assertEquals(1, saved.getAsJsonArray("formList").size());
    }

    @Test
    public void editingTheThingKeepsItsParticipantsNames() throws Exception {
        EverythingDetailActivity detail = open("3001", "北京一店春季陈列调整");
        menu(detail, "编辑");
        NewImporantEverythingActivity edit = Robolectric.buildActivity(NewImporantEverythingActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((MyToolbar) edit.findViewById(R.id.mytoolbar)).getRightTv().performClick();
        AppServer.waitFor(edit::isFinishing);
        // A save without changes must keep each member's name with their code, not only the code.
        assertEquals("[{\"userCode\":\"U1001\",\"userName\":\"张伟\"},{\"userCode\":\"U2001\",\"userName\":\"李娜\"},{\"userCode\":\"U3001\",\"userName\":\"王芳\"}]",
                Things.titled("北京一店春季陈列调整").get("memberList").toString());
    }

    @Test
    public void deletingTheThingAfterConfirmingRemovesIt() throws Exception {
        EverythingDetailActivity detail = open("3001", "北京一店春季陈列调整");
        menu(detail, "删除");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(detail).size() > 0);
        // Deletion runs only after the dialog's affirm button is pressed, and the detail then
        // finishes.
        dialog.findViewById(R.id.dialog_button_affirm).performClick();
        AppServer.waitFor(detail::isFinishing);
        assertNull(Things.titled("北京一店春季陈列调整"));
    }

    @Test
    public void editingShowsEachResponsiblePersonsOwnPosition() throws Exception {
        // Signs in as a second user, replacing the session opened in signIn, to open thing 3003 as
        // its responsible person.
        String[] session = Sessions.open("13800000005");
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
        EverythingDetailActivity detail = open("3003", "国庆促销活动筹备");
        menu(detail, "编辑");
        Intent next = shadowOf(detail).getNextStartedActivity();
        NewImporantEverythingActivity edit = Robolectric.buildActivity(NewImporantEverythingActivity.class, next).setup().get();
        edit.findViewById(R.id.leaderLin).performClick();
        next = shadowOf(edit).getNextStartedActivity();
        assertEquals(HasResponsibleActivity.class.getName(), next.getComponent().getClassName());
        HasResponsibleActivity leaders = Robolectric.buildActivity(HasResponsibleActivity.class, next).setup().get();
        java.util.List<String> shown = texts(leaders);
        assertTrue(shown.toString(), shown.contains("陈静"));
        // The responsible screen must show each person's own position next to their name.
        assertTrue(shown.toString(), shown.contains("电商经理"));
    }
}
