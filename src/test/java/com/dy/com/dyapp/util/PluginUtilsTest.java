/*
 * Checks how PluginUtils maps message content JSON (createMessageIntent) or a link type
 * (createLinkIntent) to an Intent. The result is either FlutterMainActivity with route and
 * paramJson extras, or a native message screen with its own extras, or null when no mapping fits.
 * Every call goes through the singleton with the application context, and the Intents are only
 * built, never started.
 */
package com.dy.com.dyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.message.MessageDetailActivity;
import com.dy.com.dyapp.mainapp.activity.message.MessageInformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The table that turns a pushed message (or a message link) into the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Passes an empty string as the fourth argument; isNotice is the last parameter and is varied
     * by the tests.
     */
    private static Intent message(String content, String title, boolean isNotice) {
        return PluginUtils.getInstance().createMessageIntent(context(), content, title, "", isNotice);
    }

    @Test
    public void aClueMessageOpensTheClueDetail() {
        // msgType_DFPXS maps to route cluedetail, and only code C1 is carried into paramJson.
        Intent intent = message("{\"msgtype\":\"msgType_DFPXS\",\"code\":\"C1\"}", "", true);
        assertEquals(FlutterMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cluedetail", intent.getStringExtra("route"));
        assertEquals("{\"code\":\"C1\"}", intent.getStringExtra("paramJson"));
    }

    @Test
    public void aConstructionReportOpensItsDetailById() {
        // The referenceCode R9 is passed on under the key id.
        Intent intent = message("{\"msgtype\":\"msgType_constructioninfostop\",\"referenceCode\":\"R9\"}", "", true);
        assertEquals("stopdetail", intent.getStringExtra("route"));
        assertEquals("{\"id\":\"R9\"}", intent.getStringExtra("paramJson"));
    }

    @Test
    public void aTemplateMessageOpensTheMessageDetail() {
        // A templateCode selects MessageDetailActivity; the given title and the referenceCode (as
        // id) become extras.
        Intent intent = message("{\"templateCode\":\"MSGTEMPLATE1912170013\",\"referenceCode\":\"M7\"}", "通知", true);
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("通知", intent.getStringExtra("title"));
        assertEquals("M7", intent.getStringExtra("id"));
    }

    @Test
    public void anAutomaticAssignmentOpensItsList() {
        // autoClueNoMeet carries no fields of its own; its paramJson key is fixed.
        Intent intent = message("{\"msgtype\":\"autoClueNoMeet\"}", "", true);
        assertEquals("myClueAuto", intent.getStringExtra("route"));
        assertEquals("{\"key\":\"my_clue_wait_meet\"}", intent.getStringExtra("paramJson"));
    }

    @Test
    public void aNoticeOpensItsKindOfNotices() {
        Intent intent = message("{\"msgtype\":\"other\",\"advicetype\":\"notice_2\"}", "", true);
        assertEquals(MessageInformActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("notice_2", intent.getStringExtra("type"));
        // the same, not as a notice, or without its kind: nothing to open
        assertNull(message("{\"msgtype\":\"other\",\"advicetype\":\"notice_2\"}", "", false));
        assertNull(message("{\"msgtype\":\"other\"}", "", true));
        // Content that is not JSON also yields null rather than an exception.
        assertNull(message("not json", "", true));
    }

    @Test
    public void aClueLinkNeedsItsBusinessCode() {
        // The second argument is the link type and the third is the link's JSON.
        Intent intent = PluginUtils.getInstance().createLinkIntent(context(), "link_cluedetail", "{\"linkType\":\"link_cluedetail\",\"businessCode\":\"B5\"}", true);
        assertEquals("cluedetail", intent.getStringExtra("route"));
        assertEquals("{\"code\":\"B5\"}", intent.getStringExtra("paramJson"));

        // Without businessCode the result is null and a toast names the missing parameter.
        assertNull(PluginUtils.getInstance().createLinkIntent(context(), "link_cluedetail", "{\"linkType\":\"link_cluedetail\"}", true));
        assertEquals("跳转详情失败，缺少线索businessCode参数", ShadowToast.getTextOfLatestToast());
    }
}
