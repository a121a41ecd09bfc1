/*
 * Drives PhotoUtils.goToSelPicDraw end to end under Robolectric. Each test starts it from a
 * HostActivity and takes the TuyaActivity it launches from the host's started-activity queue. The
 * test then plays the outside picker (album, camera or system picker) by answering the intent
 * TuyaActivity sent, through receiveResult. The album and camera routes end with the Result
 * callback holding comma-separated paths, which are checked for folder, JPEG format, size and
 * pixel colour. The undo test reads TuyaView's bitmap directly, and the cancel test checks that
 * the callback never ran. Tests wait with AppServer.waitFor until a result string appears before
 * asserting.
 */
package com.dy.lib_common_view.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dy.lib_common_view.R;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.dy.testing.Pictures;
import com.ysq.album.activity.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUtilsTest {

    /**
     * Keeps the request code and joined paths of the last success. Failure is ignored, so code
     * stays 0 and result stays null unless success fires; the cancel test relies on these
     * defaults.
     */
    static class Result implements PhotoUtils.OnHanlderResultCallback {
        int code;
        String result;

        @Override
        public void onHanlderSuccess(int reqeustCode, String resultList) {
            code = reqeustCode;
            result = resultList;
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    }

    /**
     * Thresholds leave room for compression drift. A decoded Color.BLUE pixel such as (10, 5, 250)
     * passes, while green (0, 255, 0) fails the blue test.
     */
    private static boolean isBlue(int p) {
        return Color.blue(p) > 200 && Color.red(p) < 60 && Color.green(p) < 60;
    }

    /**
     * goToSelPicDraw only starts TuyaActivity from the host, so the next started intent must name
     * it. Building the activity from that same intent hands its extras to onCreate through
     * setup().
     */
    private TuyaActivity openTuya(HostActivity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TuyaActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TuyaActivity.class, intent).setup().get();
    }

    @Test
    public void albumPicturesComeBackCompressedInTheAppFolder() throws Exception {
        File blue = Pictures.inAlbum("a.png", Color.BLUE);
        File green = Pictures.inAlbum("b.png", Color.GREEN);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Result result = new Result();
        // With these arguments TuyaActivity opens AlbumActivity rather than the camera or the
        // system picker, as the next intent shows.
        PhotoUtils.getInstance().goToSelPicDraw(host, new ArrayList<String>(), 2, false, 9, result);
        TuyaActivity tuya = openTuya(host);

        Intent albumIntent = shadowOf(tuya).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        // The casts and child indexes follow AlbumActivity's layout: the root's child 0 is the
        // confirm control and child 1 the grid. Reordering that layout breaks this test.
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        assertEquals(2, grid.getAdapter().getCount());
        // Selects positions 0 and 1. Below, paths[0] is checked as blue and paths[1] as green, so
        // the result order follows these positions.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        root.getChildAt(0).performClick();
        // Hands AlbumActivity's result code and intent back to TuyaActivity, as the framework
        // would on return.
        shadowOf(tuya).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        AppServer.waitFor(() -> result.result != null);

        // The request code for the album route; the camera route below expects 10001.
        assertEquals(10003, result.code);
        String[] paths = result.result.split(",");
        assertEquals(2, paths.length);
        for (String path : paths) {
            File out = new File(path);
            assertEquals(Pictures.appDir(), out.getParentFile());
            assertTrue(Pictures.isJpeg(out));
            // Each output must be smaller than the source PNG, which shows the copy was compressed
            // and not just moved.
            assertTrue(out.length() < blue.length());
        }
        assertTrue(isBlue(Pictures.decode(paths[0]).getPixel(10, 10)));
        assertTrue(Color.green(Pictures.decode(paths[1]).getPixel(10, 10)) > 200);
        // TuyaActivity finishes itself once it has reported.
        assertTrue(tuya.isFinishing());
    }

    @Test
    public void cameraPictureIsDrawnOnStampedAndCompressed() throws Exception {
        Pictures.deviceStorage();
        // Gives the stamp a place to print; it is reset to null at the end of the test.
        Datas.location = "北京市朝阳区";
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Result result = new Result();
        PhotoUtils.getInstance().goToSelPicDraw(host, null, 0, true, 1, result);
        TuyaActivity tuya = openTuya(host);

        // the camera app: writes its picture where the intent asked
        Intent camera = shadowOf(tuya).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target sits under Pictures/dyapp with a PNG_ prefix; the assertion message
        // prints the path on failure.
        assertTrue(target.getPath(), target.getPath().contains("/Pictures/dyapp/PNG_"));
        // Acts as the camera app: writes a 300 by 400 blue picture into the URI that TuyaActivity
        // supplied.
        Pictures.write(tuya.getContentResolver().openOutputStream(target), 300, 400, Color.BLUE, false);
        // RESULT_OK with null data, as a camera that wrote to EXTRA_OUTPUT returns, so
        // TuyaActivity must load the picture from the target URI.
        shadowOf(tuya).receiveResult(camera, Activity.RESULT_OK, null);

        // a red stroke from (40,40) to (120,120)
        View tuyaView = tuya.findViewById(R.id.tuyaView);
        long t = SystemClock.uptimeMillis();
        // Down, move and up draw a diagonal stroke. The point (60,60) lies on it and (200,60) lies
        // far from it, and the checks below assume view coordinates map one to one onto the saved
        // bitmap.
        tuyaView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        tuyaView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 80, 0));
        tuyaView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 120, 0));
        tuya.findViewById(R.id.save).performClick();
        AppServer.waitFor(() -> result.result != null);

        // The camera route's request code.
        assertEquals(10001, result.code);
        File out = new File(result.result);
        assertEquals(Pictures.appDir(), out.getParentFile());
        assertTrue(Pictures.isJpeg(out));
        Bitmap saved = Pictures.decode(result.result);
        assertTrue(Pictures.isRed(saved.getPixel(60, 60)));
        assertTrue(isBlue(saved.getPixel(200, 60)));
        // the stamp: white time and place text near the bottom right
        boolean white = false;
        // Scans the right half of the bottom 80 rows; for 300 by 400 that is x 150 to 299 and y
        // 320 to 399. The blue ground and red stroke cannot pass the near-white test, so any hit
        // comes from the stamp.
        for (int x = saved.getWidth() / 2; x < saved.getWidth(); x++) {
            for (int y = saved.getHeight() - 80; y < saved.getHeight(); y++) {
                int p = saved.getPixel(x, y);
                white |= Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200;
            }
        }
        assertTrue(white);
        Datas.location = null;
    }

    @Test
    public void aWidePhotoStaysTurnedWhenAStrokeIsUndone() throws Exception {
        Pictures.deviceStorage();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PhotoUtils.getInstance().goToSelPicDraw(host, null, 0, true, 1, new Result());
        TuyaActivity tuya = openTuya(host);
        Intent camera = shadowOf(tuya).getNextStartedActivityForResult().intent;
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A wide picture, 400 by 300, unlike the tall one in the previous test.
        Pictures.write(tuya.getContentResolver().openOutputStream(target), 400, 300, Color.BLUE, false);
        shadowOf(tuya).receiveResult(camera, Activity.RESULT_OK, null);

        // the wide photo is shown turned upright
        TuyaView tuyaView = tuya.findViewById(R.id.tuyaView);
        // The loaded bitmap is taller than it is wide, so the picture was turned. Its size is kept
        // to compare after the undo.
        int width = tuyaView.getmBitmap().getWidth();
        int height = tuyaView.getmBitmap().getHeight();
        assertTrue(height > width);
        long t = SystemClock.uptimeMillis();
        tuyaView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        tuyaView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 80, 0));
        tuyaView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 120, 0));
        assertTrue(Pictures.isRed(tuyaView.getmBitmap().getPixel(60, 60)));

        // Back undoes the stroke. The bitmap must keep the turned size and show blue again at
        // (60,60), so the undo redraws from the turned picture.
        tuya.findViewById(R.id.back).performClick();
        assertEquals(width, tuyaView.getmBitmap().getWidth());
        assertEquals(height, tuyaView.getmBitmap().getHeight());
        assertTrue(isBlue(tuyaView.getmBitmap().getPixel(60, 60)));
    }

    @Test
    public void noPictureChosenClosesWithoutAnswer() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Result result = new Result();
        // These arguments make TuyaActivity send ACTION_PICK, as asserted next.
        PhotoUtils.getInstance().goToSelPicDraw(host, null, 1, false, 1, result);
        TuyaActivity tuya = openTuya(host);
        Intent picker = shadowOf(tuya).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        shadowOf(tuya).receiveResult(picker, Activity.RESULT_CANCELED, null);

        assertTrue(tuya.isFinishing());
        // The callback never ran: result is still null and code keeps its default 0.
        assertNull(result.result);
        assertEquals(0, result.code);
    }
}
