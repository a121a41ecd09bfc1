/*
 * Tests the colleague card and the follow-request detail screen against the running app server.
 * The card's checks cover its details, its frequent-contact switch and its call button. Every test
 * signs in as the same phone first, and both tokens are cleared after. A switch tap is checked
 * through the resource id the icon's drawable was made from, the toast, and RegularEvent posts
 * collected on the EventBus. Server state changed by one step, such as a cleared mark or an agreed
 * request, is read back by opening a new screen for the same item.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.event.RegularEvent;
import com.dy.testing.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import com.dy.testing.SignIn;

/** A colleague's card, its call and the frequent-contact switch (J21); a follow request to approve (J14). */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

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
        SignIn.as("13800000001");
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    /**
     * Keeps every RegularEvent posted while registered, in order, so the count shows how many
     * switch taps produced one.
     */
    public static class RegularEvents {
        final List<RegularEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(RegularEvent event) {
            seen.add(event);
        }
    }

    /**
     * A tap followed by draining the main looper, so handlers posted by the click have run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ImageView view) {
        // Relies on Robolectric recording which resource a drawable was loaded from, so icons
        // compare as resource ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardShowsTheColleagueAndTogglesFrequentUse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalinfoActivity.class);
        intent.putExtra("userCode", "U3001");
        final PersonalinfoActivity card = Robolectric.buildActivity(PersonalinfoActivity.class, intent).setup().get();
        final TextView name = card.findViewById(R.id.nameTv);
        AppServer.waitFor(() -> "王芳".equals(name.getText().toString()));
        assertEquals("设计师", ((TextView) card.findViewById(R.id.jobTv)).getText().toString());
        assertEquals("12", ((TextView) card.findViewById(R.id.scoreTv)).getText().toString());
        assertEquals("6", ((TextView) card.findViewById(R.id.proTv)).getText().toString());
        assertEquals("2024-08-15", ((TextView) card.findViewById(R.id.workTv)).getText().toString());
        // 王芳 wrote no introduction
        assertEquals(View.VISIBLE, card.findViewById(R.id.noJian).getVisibility());
        // 王芳 is among 张伟's frequent contacts
        final ImageView sign = card.findViewById(R.id.signIv);
        assertEquals(R.mipmap.signsel, icon(sign));

        RegularEvents events = new RegularEvents();
        EventBus.getDefault().register(events);
        try {
            // The first tap clears the mark: the icon flips, the toast says so and one event is
            // posted.
            click(sign);
            AppServer.waitFor(() -> icon(sign) == R.mipmap.signdefault);
            assertEquals("取消常用", ShadowToast.getTextOfLatestToast());
            assertEquals(1, events.seen.size());

            // a new card asks the server again: no longer frequent
            PersonalinfoActivity again = Robolectric.buildActivity(PersonalinfoActivity.class, intent).setup().get();
            final TextView againName = again.findViewById(R.id.nameTv);
            AppServer.waitFor(() -> "王芳".equals(againName.getText().toString()));
            assertEquals(R.mipmap.signdefault, icon((ImageView) again.findViewById(R.id.signIv)));

            // Tapping the first card again sets the mark back. The second event shows that each
            // toggle posts one.
            click(sign);
            AppServer.waitFor(() -> icon(sign) == R.mipmap.signsel);
            assertEquals("设为常用", ShadowToast.getTextOfLatestToast());
            assertEquals(2, events.seen.size());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void thePhoneIconAsksForTheCallPermissionThenCallsTheColleague() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalinfoActivity.class);
        intent.putExtra("userCode", "U3001");
        final PersonalinfoActivity card = Robolectric.buildActivity(PersonalinfoActivity.class, intent).setup().get();
        final TextView name = card.findViewById(R.id.nameTv);
        AppServer.waitFor(() -> "王芳".equals(name.getText().toString()));

        // Without the permission granted, the tap only requests CALL_PHONE.
        click(card.findViewById(R.id.phoneIv));
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(card).getLastRequestedPermission().requestedPermissions);
        shadowOf(card).getNextStartedActivity(); // the permission dialog; no call yet
        // The queue is now empty, so no call was placed.
        assertNull(shadowOf(card).getNextStartedActivity());

        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same tap starts ACTION_CALL with the colleague's
        // number as a tel: URI.
        click(card.findViewById(R.id.phoneIv));
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }

    @Test
    public void pendingFollowRequestIsAgreedOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("title", "李娜申请关注你的日志");
        intent.putExtra("id", "1");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("李娜申请关注你的日志", ((TextView) detail.findViewById(R.id.titleNameTv)).getText().toString());
        final View buttons = detail.findViewById(R.id.btnLin);
        // The button row appears only once the server's answer marks the request as pending.
        AppServer.waitFor(() -> buttons.getVisibility() == View.VISIBLE);

        click(detail.findViewById(R.id.agreeTv));
        // After agreeing, the row hides on the same screen.
        AppServer.waitFor(() -> buttons.getVisibility() == View.GONE);

        // request 2 was handled before: no buttons
        intent.putExtra("id", "2");
        MessageDetailActivity handled = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        // Waits until the latest dialog is no longer showing, taken as the sign that the detail
        // request has finished. The visibility read then reflects the server's answer.
        AppServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, handled.findViewById(R.id.btnLin).getVisibility());

        // and request 1 is no longer pending either
        intent.putExtra("id", "1");
        MessageDetailActivity agreed = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        AppServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, agreed.findViewById(R.id.btnLin).getVisibility());
    }
}
