/*
 * Drives the screen for choosing the workbench's quick entries. The server's saved list is read
 * directly over HTTP before and after the choice. The workbench's current entries reach the screen
 * as a sticky `AppDataEvent` that is posted before the screen exists. Tapping a tile swaps its add
 * or remove mark, and the confirm button saves the choice to the server, posts a `FreshAppEvent`
 * with the new list and closes the screen. The `Fresh` subscriber collects that event, and sticky
 * events are cleared after each test.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.event.AppDataEvent;
import com.dy.com.dyapp.mainapp.event.FreshAppEvent;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;
import com.dy.testing.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import com.dy.testing.SignIn;

/** Choosing the workbench's quick entries (J26). */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchScreensTest {

    /**
     * Holds the base URL returned by `AppServer.start`; `savedQuick` builds its request on it.
     */
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Before
    public void signIn() {
        SignIn.as("13800000001");
    }

    @After
    public void signOut() {
        // Sticky events stay in the default `EventBus` after a test ends, so they are removed to
        // keep one test's workbench list from reaching the next.
        EventBus.getDefault().removeAllStickyEvents();
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    public static class Fresh {
        final List<FreshAppEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(FreshAppEvent event) {
            seen.add(event);
        }
    }

    /**
     * Exact 1080 by 20000 measure and layout passes make the list create its rows, so a position
     * inside a short list maps to a view.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Builds an entry that carries only a code, which is all that is compared against the screen's
     * entries.
     */
    private static PermissionUserDao app(String code) {
        PermissionUserDao dao = new PermissionUserDao();
        dao.setCode(code);
        return dao;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id from which the tile's mark drawable was created, which tells an add
     * mark from a remove mark.
     */
    private static int mark(View tile) {
        return shadowOf(((ImageView) tile.findViewById(R.id.selectIv)).getDrawable()).getCreatedFromResId();
    }

    /** The quick entries the server keeps for the signed-in job, as the workbench reads them. */
    private static String savedQuick() throws Exception {
        // The target path and method go inside the JSON body, and the request is posted to the
        // `transUrl` endpoint with the current token as a header.
        JSONObject body = new JSONObject();
        body.put("httpUrl", "com-dyrs-mtsp-mopbackendservice/mopbackendservice/userMenu/getMenusByUserCode");
        body.put("httpMethod", "POST");
        Request request = new Request.Builder()
                .url(server + "/com-example-mtsp-mopbackendservice/mopbackendservice/everything/transUrl/api")
                .header("token", Datas.TOKEN)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();
        // `execute` is synchronous, so the answer is complete before it is parsed; the body can be
        // read only once.
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        org.json.JSONArray quick = new JSONObject(answer).getJSONObject("data").getJSONArray("quick");
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < quick.length(); i++) {
            // Joins the codes with a comma before every code but the first, so ["a", "b"] gives
            // "a,b".
            codes.append(i > 0 ? "," : "").append(quick.getJSONObject(i).getString("code"));
        }
        return codes.toString();
    }

    @Test
    public void picksAreSavedAndHandedBackToTheWorkbench() throws Exception {
        assertEquals("m_activitiesCenter,m_myLog,m_myThing,m_TimeCard", savedQuick());
        // the workbench hands its current quick entries over, as AppAdapter does
        List<PermissionUserDao> workbench = new ArrayList<>(Arrays.asList(app("m_myLog"), app("m_myThing")));
        // The event is sticky, so the screen still receives it when it registers later, even
        // though it is posted before the screen is built.
        EventBus.getDefault().postSticky(new AppDataEvent("", workbench));

        AddQuickActivity screen = Robolectric.buildActivity(AddQuickActivity.class).setup().get();
        final RecyclerView groups = screen.findViewById(R.id.addRcy);
        AppServer.waitFor(() -> groups.getAdapter().getItemCount() > 0);
        // the groups of 张伟's applications: 日志, 事事, 办公
        assertEquals(3, groups.getAdapter().getItemCount());
        View logs = row(groups, 0);
        assertEquals("日志", ((TextView) logs.findViewById(R.id.nameTwoTv)).getText().toString());
        RecyclerView logApps = logs.findViewById(R.id.appThreeRcy);
        assertEquals(4, logApps.getAdapter().getItemCount());
        assertEquals("我的日志", ((TextView) row(logApps, 0).findViewById(R.id.pro_name_tv)).getText().toString());
        // The first entry is already on the workbench list, so it shows the remove mark; the
        // second one is not, so it shows add.
        assertEquals(R.mipmap.quick_app_remove, mark(row(logApps, 0)));
        assertEquals(R.mipmap.quick_app_add, mark(row(logApps, 1)));
        // The local database holds four entries under this group's code, matching the four tiles.
        assertEquals(4, DBUtils.getInstance().getPermissionByParentCode("grp_log").size());

        // take 我的日志 out, put 写日志 in
        click(row(logApps, 0));
        // A click makes the adapter rebind its rows, so the inner list is looked up again instead
        // of reusing a stale view.
        logApps = row(groups, 0).findViewById(R.id.appThreeRcy);
        click(row(logApps, 1));
        logApps = row(groups, 0).findViewById(R.id.appThreeRcy);
        assertEquals(R.mipmap.quick_app_add, mark(row(logApps, 0)));
        assertEquals(R.mipmap.quick_app_remove, mark(row(logApps, 1)));
        // nothing saved yet, and the workbench's own list is untouched
        assertEquals(2, workbench.size());
        // The screen toggled its own copy, so the handed-over list still has both entries in their
        // old order.
        assertEquals("m_myLog", workbench.get(0).getCode());

        Fresh fresh = new Fresh();
        // Registering only around the confirm step, and unregistering in `finally`, keeps a failed
        // assertion from leaving the subscriber attached to the shared bus.
        EventBus.getDefault().register(fresh);
        try {
            click(screen.findViewById(R.id.tiaoTv));
            // The event is posted once the save answers, so the test polls for it.
            AppServer.waitFor(() -> fresh.seen.size() == 1);
            assertTrue(screen.isFinishing());
            List<PermissionUserDao> chosen = fresh.seen.get(0).getDaoList();
            assertEquals(2, chosen.size());
            // Here the entry that was kept comes first and the newly added one second, and the
            // server stores the same order.
            assertEquals("m_myThing", chosen.get(0).getCode());
            assertEquals("m_releaseLog", chosen.get(1).getCode());
            assertEquals("m_myThing,m_releaseLog", savedQuick());
        } finally {
            EventBus.getDefault().unregister(fresh);
        }
    }
}
