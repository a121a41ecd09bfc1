/*
 * Builds the two web screens directly from hand-made intents, with no server and no sign-in. The
 * tests check the title, the URL the `WebView` shadow reports as loaded, the back arrow, a missing
 * address and a hidden title bar. The back arrow either steps back through the page history or
 * closes the screen, depending on the value the shadow is told `canGoBack` has.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.views.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Web pages (outside hosts) opened from the workbench: the culture page (J11) and a web system (J24). */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Puts the title and, when it is given, the URL into an intent for the screen. Passing null
     * leaves the `url` extra out entirely, which is how the missing-address case is built.
     */
    private static Intent page(Class<?> screen, String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", title);
        if (url != null) {
            intent.putExtra("url", url);
        }
        return intent;
    }

    @Test
    public void culturePageLoadsItsAddress() {
        CultureWebActivity culture = Robolectric.buildActivity(CultureWebActivity.class,
                page(CultureWebActivity.class, "企业文化", "https://h5.portal.example/corporateCulture")).setup().get();
        assertEquals("企业文化", ((TextView) culture.findViewById(R.id.titleTv)).getText().toString());
        ProgressWebView web = culture.findViewById(R.id.fullWebView);
        assertEquals("https://h5.portal.example/corporateCulture", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // On the culture page, the back arrow closes the screen at once.
        culture.findViewById(R.id.leftIv).performClick();
        assertTrue(culture.isFinishing());

        // Without a `url` extra, nothing is loaded and a toast reports the failure.
        CultureWebActivity blank = Robolectric.buildActivity(CultureWebActivity.class,
                page(CultureWebActivity.class, "企业文化", null)).setup().get();
        assertNull(shadowOf((ProgressWebView) blank.findViewById(R.id.fullWebView)).getLastLoadedUrl());
        assertEquals("信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webSystemPageWithOrWithoutTheTitleBar() {
        Intent intent = page(TitaWebActivity.class, "OKR", "https://okr.example/sso?code=1");
        intent.putExtra("type", 1);
        TitaWebActivity tita = Robolectric.buildActivity(TitaWebActivity.class, intent).setup().get();
        assertEquals("OKR", ((TextView) tita.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, tita.findViewById(R.id.titleLl).getVisibility());
        ProgressWebView web = tita.findViewById(R.id.fullWebView);
        assertEquals("https://okr.example/sso?code=1", shadowOf(web).getLastLoadedUrl());

        // a page further in: back returns to the first one before closing
        web.loadUrl("https://okr.example/goals");
        // Loading a page under Robolectric builds no history, so `canGoBack` is set by hand. While
        // it is true, the back arrow calls `goBack` once and keeps the screen open.
        shadowOf(web).setCanGoBack(true);
        tita.findViewById(R.id.leftIv).performClick();
        assertEquals(false, tita.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Once there is nothing to go back to, the same arrow closes the screen.
        shadowOf(web).setCanGoBack(false);
        tita.findViewById(R.id.leftIv).performClick();
        assertTrue(tita.isFinishing());

        // The `hideTitle` extra hides the title bar, and the address still loads.
        Intent quote = page(TitaWebActivity.class, "报价单", "https://api.example/quoteList?token=t1");
        quote.putExtra("type", 5);
        quote.putExtra("hideTitle", true);
        TitaWebActivity hidden = Robolectric.buildActivity(TitaWebActivity.class, quote).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.titleLl).getVisibility());
        assertEquals("https://api.example/quoteList?token=t1", shadowOf((ProgressWebView) hidden.findViewById(R.id.fullWebView)).getLastLoadedUrl());
    }
}
