/*
 * Drives BIWebActivity under Robolectric with native graphics, so TuyaView's bitmap holds real
 * pixels that can be read back. openReport starts the page and gives its WebView the size of its
 * parent frame. click and stroke feed input to views, and drawnAt checks one pixel through
 * Pictures.isRed. The first test follows a pixel on a stroke line through draw, undo, redo and
 * clear, then saves a second stroke and inspects the JPEG it wrote. The second test saves with no
 * DCIM folder present, and the third opens the page with no url extra.
 */
package com.dy.com.dyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.untils.photo.TuyaView;
import com.dy.com.dyapp.views.ProgressWebView;
import com.dy.testing.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The BI report page (J3): the report itself is an outside web page; drawing over a snapshot of it,
 * undo, redo, clear and saving the drawing to the gallery folder run here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BIWebActivityTest {

    /**
     * performClick runs the listener directly, and idling the main looper then runs anything the
     * listener posted, so the next assertion sees the finished result.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws one horizontal line at height y: a DOWN event at x=40, MOVE events every 20 pixels
     * from 60 to 240 with event times offset by x, and an UP event at 240. The line therefore
     * crosses x=150, the column that drawnAt checks.
     */
    private static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int x = 60; x <= 240; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 240, y, 0));
    }

    private static BIWebActivity openReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BIWebActivity.class);
        intent.putExtra("title", "经营报表");
        intent.putExtra("url", "https://bi.example/report/directory");
        // setup() runs the activity through resume, and the idle lets work posted during creation
        // finish before the test touches the views.
        BIWebActivity bi = Robolectric.buildActivity(BIWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the page is an outside host: Robolectric's WebView takes no room, a phone's fills its frame
        ProgressWebView web = bi.findViewById(R.id.fullWebView);
        View frame = (View) web.getParent();
        // (its shadow keeps layout() from setting the frame, so the frame is set as layout would)
        ReflectionHelpers.setField(web, "mRight", frame.getWidth());
        ReflectionHelpers.setField(web, "mBottom", frame.getHeight());
        return bi;
    }

    /**
     * Reads the pixel straight from TuyaView's bitmap, so the check sees what was drawn without
     * rendering the view.
     */
    private static boolean drawnAt(TuyaView tuya, int x, int y) {
        return Pictures.isRed(tuya.getmBitmap().getPixel(x, y));
    }

    @Test
    public void drawOverTheReportUndoRedoClearAndSave() throws Exception {
        Pictures.deviceStorage();
        // a phone has its camera folder, and the user allowed storage when asked
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        BIWebActivity bi = openReport();
        ProgressWebView web = bi.findViewById(R.id.fullWebView);
        // Confirms that the url extra reached the WebView unchanged.
        assertEquals("https://bi.example/report/directory", shadowOf(web).getLastLoadedUrl());
        assertEquals("经营报表", ((TextView) bi.findViewById(R.id.titleTv)).getText().toString());

        // the pen: a snapshot of the page to draw on, and the drawing tools
        click(bi.findViewById(R.id.searchIv));
        TuyaView tuya = bi.findViewById(R.id.tuyaView);
        assertEquals(View.VISIBLE, tuya.getVisibility());
        assertEquals(View.VISIBLE, bi.findViewById(R.id.buttonLl).getVisibility());
        assertNotNull(tuya.getmBitmap());
        // Before any stroke, the pixel at (150, 100) is not red, so the later true results can
        // only come from the stroke at y = 100.
        assertFalse(drawnAt(tuya, 150, 100));

        stroke(tuya, 100);
        assertTrue(drawnAt(tuya, 150, 100));
        // Undo removes the only stroke, redo brings it back and clear wipes it again. Each step is
        // checked at the same pixel.
        click(bi.findViewById(R.id.back));
        assertFalse(drawnAt(tuya, 150, 100));
        click(bi.findViewById(R.id.chongIv));
        assertTrue(drawnAt(tuya, 150, 100));
        click(bi.findViewById(R.id.clear));
        assertFalse(drawnAt(tuya, 150, 100));

        // A second stroke at y = 200 is what the saved picture must show at (150, 200).
        stroke(tuya, 200);
        click(bi.findViewById(R.id.save));
        // Only files ending in the uppercase ".JPEG" suffix are counted, and exactly one must
        // result from the single save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles((dir, name) -> name.endsWith(".JPEG"));
        assertEquals(1, saved.length);
        assertTrue(Pictures.isJpeg(saved[0]));
        android.graphics.Bitmap picture = Pictures.decode(saved[0].getPath());
        // The saved picture has the view's width, so it is written at view size rather than
        // scaled.
        assertEquals(tuya.getWidth(), picture.getWidth());
        assertTrue(Pictures.isRed(picture.getPixel(150, 200)));

        // back to the page
        click(bi.findViewById(R.id.leftTv));
        // leftTv sets both the drawing layer and the tool row to GONE rather than INVISIBLE.
        assertEquals(View.GONE, tuya.getVisibility());
        assertEquals(View.GONE, bi.findViewById(R.id.buttonLl).getVisibility());
    }

    @Test
    public void aSaveThatWritesNoPictureDoesNotSaySaved() throws Exception {
        Pictures.deviceStorage();
        // storage allowed, but the phone has no camera folder to save into
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        BIWebActivity bi = openReport();
        click(bi.findViewById(R.id.searchIv));
        stroke(bi.findViewById(R.id.tuyaView), 100);
        // Clears the toasts from opening the page and drawing, so the check below sees only what
        // the save produced.
        ShadowToast.reset();
        click(bi.findViewById(R.id.save));

        // The save must not create the missing folder. The toast check only requires that the
        // latest toast is not the success text, so a save that shows no toast at all also passes.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM").exists());
        assertFalse("保存成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAnAddressItSaysSoAndBackCloses() {
        // the workbench's BI_SYSTEM entry opens the page with a title only
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BIWebActivity.class);
        intent.putExtra("title", "BI");
        BIWebActivity bi = Robolectric.buildActivity(BIWebActivity.class, intent).setup().get();
        // The toast is asserted right after setup without idling the looper, so it has to be shown
        // during creation.
        assertEquals("信息获取失败", ShadowToast.getTextOfLatestToast());

        bi.findViewById(R.id.leftIv).performClick();
        assertTrue(bi.isFinishing());

        // A fresh activity built from the same intent tests the back-key path. onKeyDown is called
        // directly here instead of the key being dispatched through the window.
        BIWebActivity again = Robolectric.buildActivity(BIWebActivity.class, intent).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
