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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.activity.AddResponsibleLeaderActivity;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.activity.NewImporantEverythingActivity;
import com.dy.module_everything.activity.OneSettingActivity;
import com.dy.module_everything.activity.PermissionActivity;
import com.dy.module_everything.view.SearchEdit;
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
import org.robolectric.shadows.ShadowToast;

import server.Sessions;
import server.Things;

/** The more settings of a new thing: its responsible person (J18) and a participant's permissions (J19). */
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
        Datas.ORGNAME = "北京一店";
        Datas.ORGCODE = "ORG11";
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        Datas.USER_CODE = "";
        Datas.ORGNAME = "";
        Datas.ORGCODE = "";
    }

    /** The row of a recycler that holds this text. */
    private static View row(Activity activity, String text) {
        View v = textView(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A new thing titled so, in category 门店运营 (id 1 set through the picker's event), with 李娜 taking part. */
    private static NewImporantEverythingActivity newThingWithLiNa(String title) throws Exception {
        NewImporantEverythingActivity create = Robolectric.buildActivity(NewImporantEverythingActivity.class, new Intent()).setup().get();
        ((TextView) create.findViewById(R.id.titleEt)).setText(title);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dy.module_everything.eventbus.SelectTypeEvent(category()));
        create.findViewById(R.id.whoLin).performClick();
        EmployeeActivity people = next(create, EmployeeActivity.class);
        AppServer.waitFor(() -> texts(people).contains("示例家居集团"));
        ((SearchEdit) people.findViewById(R.id.searchView)).editText.setText("李娜");
        AppServer.waitFor(() -> people.findViewById(R.id.searRcy).isShown() && texts(people).contains("家居顾问"));
        people.findViewById(R.id.searRcy).findViewById(R.id.selected_img).performClick();
        people.sureBtn(null);
        return create;
    }

    private static com.dy.module_everything.bean.SelectTypeBean.DataBean category() {
        com.dy.module_everything.bean.SelectTypeBean.DataBean type = new com.dy.module_everything.bean.SelectTypeBean.DataBean();
        type.setId(1);
        type.setName("门店运营");
        return type;
    }

    @Test
    public void theResponsiblePersonIsChosenAmongTheParticipants() throws Exception {
        NewImporantEverythingActivity create = Robolectric.buildActivity(NewImporantEverythingActivity.class, new Intent()).setup().get();
        create.findViewById(R.id.leaderLin).performClick();
        assertEquals("请先选择参与人", ShadowToast.getTextOfLatestToast());

        create = newThingWithLiNa("展厅灯光检修");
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
        assertEquals("U2001", saved.getAsJsonArray("managerList").get(0).getAsJsonObject().get("userCode").getAsString());
    }

    @Test
    public void aParticipantMayBeDeniedScoring() throws Exception {
        NewImporantEverythingActivity create = newThingWithLiNa("样板间保洁");
        create.findViewById(R.id.permissionLin).performClick();
        PermissionActivity permissions = next(create, PermissionActivity.class);
        AppServer.waitFor(() -> texts(permissions).contains("李娜"));
        row(permissions, "李娜").findViewById(R.id.visityTv).performClick();
        OneSettingActivity one = next(permissions, OneSettingActivity.class);
        assertEquals("李娜", ((TextView) one.findViewById(R.id.titleTv)).getText().toString());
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
}
