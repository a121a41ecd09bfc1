/*
 * Opens the landline editor with a number in its "info" extra and walks through one edit session.
 * It checks the prefilled field and title, the 20-character cap with its counter and toast, and
 * the clear icon that hides itself while the field is empty. It then checks that the sticky
 * success event finishes the screen with RESULT_OK and the field's text under "profile".
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** The landline editor: prefilled, kept to 20 characters, cleared by its icon, closed by a saved answer. */
@RunWith(RobolectricTestRunner.class)
public class TeleActivityTest {

    @After
    public void forgetEvents() {
        // Without this, the sticky success event would still be held and would close the next
        // editor as soon as it subscribes.
        EventBus.getDefault().removeStickyEvent(UpdateInfoEvent.class);
    }

    @Test
    public void editsTheNumberAndReturnsItWhenSaved() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TeleActivity.class);
        start.putExtra("info", "010-88886666");
        TeleActivity screen = Robolectric.buildActivity(TeleActivity.class, start).setup().get();
        EditText edit = screen.findViewById(R.id.ed_name);
        assertEquals("010-88886666", edit.getText().toString());
        assertEquals("固定电话", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());

        // 11 digits, a dash and 8 digits make exactly 20 characters, the cap.
        edit.setText("01088886666-12345678");
        edit.setSelection(20);
        // A 21st character typed at the end is dropped, the counter reads 20/20, and a toast
        // reports the limit.
        edit.getText().insert(20, "9");
        assertEquals(20, edit.getText().length());
        assertEquals("20/20", ((TextView) screen.findViewById(R.id.infoNumTv)).getText().toString());
        assertEquals("输入字数已达到20字", ShadowToast.getTextOfLatestToast());

        // The clear icon empties the field and turns invisible while the field is empty. Typing
        // makes it visible again.
        tap(screen.findViewById(R.id.iv_delete));
        assertEquals("", edit.getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_delete).getVisibility());
        edit.setText("0755-1234567");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_delete).getVisibility());

        // The success event alone finishes the screen and returns the current text.
        EventBus.getDefault().postSticky(new UpdateInfoEvent(true, "保存成功"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("0755-1234567", shadowOf(screen).getResultIntent().getStringExtra("profile"));
    }
}
