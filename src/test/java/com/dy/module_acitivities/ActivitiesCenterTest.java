package com.dy.module_acitivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** The activity centre (J1) and an activity's details (J2) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesCenterTest {

    private static String baseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        baseUrl = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
        }
        return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }

    /** Signs in by SMS code, as the login screen does, and keeps the token where NetManage reads it. */
    @Before
    public void signIn() throws Exception {
        String phone = "13800000001";
        post("/security/getSecurityCode/api", new JSONObject().put("phoneNumber", phone));
        JSONObject answer = post("/security/login/api",
                new JSONObject().put("phoneNumber", phone).put("securityCode", StubServer.lastSms(phone)));
        Datas.TOKEN = answer.getJSONObject("data").getString("token");
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
    }

    private static View row(XRecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listPagesAndOpensTheTappedActivity() throws Exception {
        AcitivitiesCenter center = Robolectric.buildActivity(AcitivitiesCenter.class).setup().get();
        final XRecyclerView list = center.findViewById(R.id.activities_recycler_view);
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, center.findViewById(R.id.noData).getVisibility());

        center.onLoadMore();
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(12, list.getAdapter().getItemCount());

        View first = row(list, 0);
        assertEquals("年终焕新季", ((TextView) first.findViewById(R.id.activities_item_title)).getText().toString());
        first.findViewById(R.id.item_group).performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(ActivitiesDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACT001", opened.getStringExtra("strCode"));
    }

    @Test
    public void detailsShowTheActivityFromItsCode() throws Exception {
        Intent intent = new Intent().putExtra("strCode", "ACT004").putExtra("strName", "厨卫升级月");
        ActivitiesDetails details = Robolectric.buildActivity(ActivitiesDetails.class, intent).setup().get();
        final TextView times = details.findViewById(R.id.details_times);
        AppServer.waitFor(() -> times.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("厨卫升级月", ((TextView) details.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("      2026-04-01 00:00:00 ~ 2026-04-28 23:59:59", times.getText().toString());
        // two stores apply: only the first is named
        assertEquals("      北京一店", ((TextView) details.findViewById(R.id.details_company)).getText().toString());
        assertEquals("      门店", ((TextView) details.findViewById(R.id.details_desc)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.details_contents)).getText().toString().contains("橱柜台面买一送一"));
    }
}
