/*
 * Tests the list of messages in one category. It loads the rows for the type extra, marks them all
 * read through a confirm dialog, and opens a tapped row's page or nothing. Each test signs in with
 * a fixed phone, opens the screen with type and name extras, and polls rows until the server's
 * answer is drawn. rows lays the list out before reading it and encodes each row as its title plus
 * a star when the unread dot shows, so checks compare plain strings. signOut clears both token
 * copies after every test.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import static com.dy.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.activity.application.TitaWebActivity;
import com.dy.com.dyapp.mainapp.event.MessageFereshEvent;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J13: the messages of one category, marked read all at once. */
@RunWith(RobolectricTestRunner.class)
public class MessageInformActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * Counts MessageFereshEvent posts while registered on the default EventBus. It is registered
     * just before the mark-all tap and unregistered after, so seen counts only that action.
     */
    public static class Refreshes {
        int seen;

        @Subscribe
        public void on(MessageFereshEvent event) {
            seen++;
        }
    }

    /** The rows on screen: title, and "*" when the unread dot shows. */
    private static List<String> rows(View list) {
        // Laying out at a fixed 1080 by 1920 creates the row views. Without it the list has no
        // children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            View dot = row.findViewById(R.id.ovalIv);
            TextView title = row.findViewById(R.id.titleTv);
            // Children lacking either view are skipped rather than failing the read.
            if (dot != null && title != null) {
                out.add(title.getText() + (dot.getVisibility() == View.VISIBLE ? "*" : ""));
            }
        }
        return out;
    }

    /**
     * Returns the first child whose title matches exactly, or null when none does. The list must
     * already be laid out, which the earlier rows polling has done.
     */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.titleTv);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsTheCategoryAndMarksAllRead() throws Exception {
        SignIn.as("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInformActivity.class);
        intent.putExtra("type", "notice");
        intent.putExtra("name", "通知公告");
        MessageInformActivity screen = Robolectric.buildActivity(MessageInformActivity.class, intent).setup().get();
        View list = screen.findViewById(R.id.messageRcy);
        assertEquals("通知公告", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        AppServer.waitFor(() -> rows(list).size() == 2);
        List<String> before = rows(list);
        // The failure message lists the rows actually drawn.
        assertTrue(before.toString(), before.contains("年终盘点通知*") && before.contains("门店例会*"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tiaoTv).getVisibility());

        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        tap(screen.findViewById(R.id.tiaoTv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定全部标为已读吗？", ((TextView) confirm.findViewById(R.id.infoTv)).getText().toString());
        tap(confirm.findViewById(R.id.submitTv));
        // Waits for exactly one refresh event and for both first rows to lose the dot. The isEmpty
        // check keeps get(0) from throwing while the list is being redrawn.
        AppServer.waitFor(() -> refreshes.seen == 1 && !rows(list).isEmpty() && !rows(list).get(0).endsWith("*")
                && !rows(list).get(1).endsWith("*"));
        EventBus.getDefault().unregister(refreshes);
        assertEquals(2, rows(list).size());
    }

    @Test
    public void aMessageWithoutALinkOpensNothing() throws Exception {
        SignIn.as("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInformActivity.class);
        intent.putExtra("type", "log");
        intent.putExtra("name", "日志提醒");
        MessageInformActivity screen = Robolectric.buildActivity(MessageInformActivity.class, intent).setup().get();
        ViewGroup list = screen.findViewById(R.id.messageRcy);
        AppServer.waitFor(() -> rows(list).contains("日志点评"));
        // Taps every child titled with the linkless message.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleTv);
            if (title != null && "日志点评".equals(title.getText().toString())) {
                tap(list.getChildAt(i));
            }
        }
        // No screen was started and the list stays open, so a message without a link is ignored.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anOaMessageWhoseSignOnFailsOpensItsPlainPage() throws Exception {
        SignIn.as("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInformActivity.class);
        intent.putExtra("type", "todo");
        intent.putExtra("name", "待办提醒");
        MessageInformActivity screen = Robolectric.buildActivity(MessageInformActivity.class, intent).setup().get();
        ViewGroup list = screen.findViewById(R.id.messageRcy);
        AppServer.waitFor(() -> rows(list).contains("请假审批*"));

        // the session has ended: the sign-on is refused (and so is the read report, which drops the session)
        Datas.TOKEN = "ended";
        tap(row(list, "请假审批"));
        // The page opens straight from the tap with the row's plain URL, and it is read without
        // waiting.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(TitaWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://oa.example/workflow/7", page.getStringExtra("url"));
        // The refused read report clears the token to null, which is why this compares with == and
        // waits for it.
        AppServer.waitFor(() -> Datas.TOKEN == null);
    }
}
