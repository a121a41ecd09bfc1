/*
 * Shows PrivateInfoDialog over a HostActivity with two counting listeners, one for accepting and
 * one for declining. It checks that each button runs only its own listener, once, and closes the
 * dialog. Two clickable spans in the info text each start PrivacyActivity with a title and url.
 * PrivacyActivity loads the url into its WebView, and when the url extra is missing it shows a
 * toast and hides the WebView.
 */
package com.dy.com.dyapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.mainapp.activity.my.PrivacyActivity;
import com.dy.testing.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The privacy consent dialog the launcher shows before anything else runs. The launcher itself
 * stops at its signing check under Robolectric, so the dialog is shown here with its two answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateInfoDialogTest {

    /**
     * Counts its clicks so a test can tell which answer ran and how many times.
     */
    static class Answer implements View.OnClickListener {
        int clicks;

        @Override
        public void onClick(View v) {
            clicks++;
        }
    }

    /**
     * The constructor takes the accept listener first and the decline listener second; the dialog
     * is fetched back through ShadowDialog.
     */
    private static Dialog show(HostActivity activity, Answer accept, Answer decline) {
        new PrivateInfoDialog(activity, accept, decline).show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptingAnswersOnceAndCloses() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Answer accept = new Answer();
        Answer decline = new Answer();
        Dialog dialog = show(activity, accept, decline);
        assertTrue(dialog.isShowing());

        // submitTv is the accept button.
        dialog.findViewById(R.id.submitTv).performClick();
        assertEquals(1, accept.clicks);
        assertEquals(0, decline.clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void decliningAnswersOnceAndCloses() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Answer accept = new Answer();
        Answer decline = new Answer();
        Dialog dialog = show(activity, accept, decline);

        // cancelTv is the decline button.
        dialog.findViewById(R.id.cancelTv).performClick();
        assertEquals(0, accept.clicks);
        assertEquals(1, decline.clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTwoLinksOpenTheAgreementAndThePolicy() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = show(activity, new Answer(), new Answer());
        TextView info = dialog.findViewById(R.id.infoTv);
        Spanned text = (Spanned) info.getText();
        // Expects exactly two clickable spans: the first covers the agreement's name and the
        // second the policy's name.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("D.box用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("D.box隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // A span click starts PrivacyActivity from the host activity, with title and url extras.
        links[0].onClick(info);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("https://app.example/dboxyhxy.html", agreement.getStringExtra("url"));

        links[1].onClick(info);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私政策", policy.getStringExtra("title"));
        assertEquals("https://app.example/dboxyszc.html", policy.getStringExtra("url"));

        // the page it opens shows the title and loads the address
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        WebView web = page.findViewById(R.id.fullWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://app.example/dboxyszc.html", shadowOf(web).getLastLoadedUrl());
        // The leftIv button finishes the page.
        page.findViewById(R.id.leftIv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageWithoutAnAddressSaysSo() {
        // This Intent has no url extra; the class name is set explicitly because the Intent has no
        // component otherwise.
        Intent intent = new Intent().putExtra("title", "隐私政策");
        intent.setClassName("com.dy.com.dyapp", PrivacyActivity.class.getName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The missing address is reported by a toast, and the WebView is set to GONE.
        assertEquals("信息获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.fullWebView).getVisibility());
    }
}
