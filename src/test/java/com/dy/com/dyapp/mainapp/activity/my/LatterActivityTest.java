/*
 * Checks the address editor started with a "title" extra: the heading it shows for each title, the
 * toasts that block a save while the region or detail is missing, and how a posted sticky
 * UpdateInfoEvent ends the screen. A success event finishes the screen and sets a result whose
 * extra key depends on the title: "latter" for a residence and "native" for a native place. A
 * failed event only toasts its message. Each test builds its own screen through open.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.event.my.UpdateInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.dy.testing.Taps.tap;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The residence / native-place editor: what it asks for, and the key its answer comes back under. */
@RunWith(RobolectricTestRunner.class)
public class LatterActivityTest {

    @After
    public void forgetEvents() {
        // EventBus hands the latest sticky event to each new subscriber, so a leftover success
        // event would finish the next test's screen as soon as it registers.
        EventBus.getDefault().removeStickyEvent(UpdateInfoEvent.class);
    }

    private LatterActivity open(String title) {
        // Starts the editor with the given title; setup runs create, start and resume, so the
        // screen is registered and visible before the test taps.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LatterActivity.class);
        start.putExtra("title", title);
        return Robolectric.buildActivity(LatterActivity.class, start).setup().get();
    }

    @Test
    public void residenceNeedsRegionAndDetailAndAnswersAsLatter() {
        LatterActivity screen = open("居住地");
        assertEquals("居住地", ((TextView) screen.findViewById(R.id.addressTitelTv)).getText().toString());

        // With neither region nor detail set, the region check fails first.
        tap(screen.findViewById(R.id.rightTv));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.latter_selectionTv)).setText("北京市 北京市 朝阳区");
        // The region text is now set but the detail field is empty, so the second check fails.
        tap(screen.findViewById(R.id.rightTv));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.addressEdt)).setText("建国路88号");
        // No save tap is needed here: the success event alone finishes the screen and sets its
        // result.
        EventBus.getDefault().postSticky(new UpdateInfoEvent(true, "保存成功"));
        assertTrue(screen.isFinishing());
        Intent answer = shadowOf(screen).getResultIntent();
        // The region text written into the label is not part of the answer. The three region parts
        // come back as "null", then the typed detail, all joined by commas.
        assertEquals("null,null,null,建国路88号", answer.getStringExtra("latter"));
        assertNull(answer.getStringExtra("native"));
    }

    @Test
    public void nativePlaceAnswersAsNative() {
        LatterActivity screen = open("籍贯");
        // For the native-place title the heading shows the title followed by "所在地".
        assertEquals("籍贯所在地", ((TextView) screen.findViewById(R.id.addressTitelTv)).getText().toString());
        ((EditText) screen.findViewById(R.id.addressEdt)).setText("某街道");
        // Clears earlier toasts so the assertion below reads the one this tap shows.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.rightTv));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        // A failed save keeps the screen open and shows the event's message.
        EventBus.getDefault().postSticky(new UpdateInfoEvent(false, "保存失败"));
        assertFalse(screen.isFinishing());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().postSticky(new UpdateInfoEvent(true, "保存成功"));
        // The same screen now sends its answer under "native".
        assertEquals("null,null,null,某街道", shadowOf(screen).getResultIntent().getStringExtra("native"));
    }
}
