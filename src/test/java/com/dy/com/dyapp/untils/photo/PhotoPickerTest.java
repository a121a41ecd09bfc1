/*
 * Runs one camera pick from end to end. PhotoPicker shows a popup sheet; its okTv starts
 * TuyaActivity, which launches an image-capture Intent with an output Uri. The test writes a
 * 600×800 picture to that Uri and returns RESULT_OK. The picker callback then receives a request
 * code and the path of a JPEG in the app directory, which ApiClient uploads to AppServer,
 * answering with an ImageEvent. The server runs once per class, and native graphics mode lets the
 * bitmap work run.
 */
package com.dy.com.dyapp.untils.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.mainapp.activity.TuyaActivity;
import com.dy.lib_db.event.ImageEvent;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.dy.testing.Pictures;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import server.Sessions;

/** One's own avatar: the camera through PhotoPicker and dyapp's TuyaActivity, then ApiClient's upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

    /**
     * One AppServer serves the whole class and is stopped after its last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Datas.TOKEN is a static global, so the session token set by the test is emptied once the
        // class finishes.
        Datas.TOKEN = "";
    }

    /**
     * Keeps the ImageEvent that the upload posts on EventBus.
     */
    public static class Events {
        ImageEvent event;

        @Subscribe
        public void onEvent(ImageEvent event) {
            this.event = event;
        }
    }

    @Test
    public void cameraPictureIsCompressedAndUploaded() throws Exception {
        Pictures.deviceStorage();
        // The first element returned by Sessions.open is used as the login token for the upload.
        Datas.TOKEN = Sessions.open("13800000001")[0];
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Slot 0 gets the request code as text and slot 1 the resulting file path; slot 1 turning
        // non-null is what the test waits on.
        final String[] picked = new String[2];
        PhotoPicker.getInstance().showPicker(host, 0, 1, null, new PhotoPicker.PhotoPickerCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, String result) {
                picked[0] = String.valueOf(reqeustCode);
                picked[1] = result;
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        }, host.getWindow().getDecorView());

        // The sheet is the latest PopupWindow known to the application's shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.okTv).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        TuyaActivity tuya = Robolectric.buildActivity(TuyaActivity.class, started).setup().get();
        // TuyaActivity itself asks for the camera through startActivityForResult.
        Intent camera = shadowOf(tuya).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write under Pictures/dyapp, into a file whose name starts with
        // PNG_.
        assertTrue(target.getPath(), target.getPath().contains("/Pictures/dyapp/PNG_"));
        Pictures.write(tuya.getContentResolver().openOutputStream(target), 600, 800, Color.BLUE, true);
        // The result carries null data, so the picture can only be found through the EXTRA_OUTPUT
        // Uri that the test wrote to.
        shadowOf(tuya).receiveResult(camera, Activity.RESULT_OK, null);
        // The callback runs after the test thread moves on, so the test polls until a path
        // arrives.
        AppServer.waitFor(() -> picked[1] != null);

        assertEquals("10001", picked[0]);
        File out = new File(picked[1]);
        assertEquals(Pictures.appDir(), out.getParentFile());
        // The output is a JPEG in Pictures.appDir, even though the captured file's name began with
        // PNG_, and TuyaActivity has closed itself.
        assertTrue(Pictures.isJpeg(out));
        assertTrue(tuya.isFinishing());

        Events events = new Events();
        EventBus.getDefault().register(events);
        // The upload reports back only through an ImageEvent, so the subscriber is registered
        // before the call and removed once the event has arrived.
        ApiClient.getInstance().uploadImages(host, "avatar", Collections.singletonList(picked[1]));
        AppServer.waitFor(() -> events.event != null);
        EventBus.getDefault().unregister(events);
        assertTrue(events.event.isSuccess());
        assertFalse(events.event.getImageCode().isEmpty());
        // The returned address lies under the server's /files/ path.
        assertTrue(events.event.getImageUrl().startsWith(Datas.SERVER + "/files/"));
    }
}
