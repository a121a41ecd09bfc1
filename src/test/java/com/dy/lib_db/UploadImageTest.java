/*
 * Uploads pictures to the local AppServer using a session token from server.Sessions. The
 * NetManage test reads the server's JSON answer and downloads the stored file to check its bytes.
 * The DBUtils tests check the ImageEvent for success or failure and, on failure, the toast with
 * the server's message. The token is cleared after the class so later classes start without a
 * session.
 */
package com.dy.lib_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.dy.lib_db.event.ImageEvent;
import com.dy.lib_global.Datas;
import com.dy.lib_net.NetManage;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.dy.testing.Pictures;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import server.Sessions;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadImageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        Datas.TOKEN = "";
    }

    /**
     * waitFor stops on either field, so an error ends the wait instead of stalling it.
     */
    static class Answer implements NetManage.OnRequestCallBack {
        String success;
        String error;

        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }

    public static class Events {
        ImageEvent event;

        @Subscribe
        public void onEvent(ImageEvent event) {
            this.event = event;
        }
    }

    private static byte[] fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until read returns -1 at the end of the body.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void netManageUploadsTheCompressedCopies() throws Exception {
        // The first element of what Sessions.open returns is used as the request token.
        Datas.TOKEN = Sessions.open("13800000001")[0];
        File a = Pictures.inAlbum("up1.png", Color.BLUE);
        File b = Pictures.inAlbum("up2.png", Color.RED);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Answer answer = new Answer();

        NetManage.getInstance().uploadImage(host, "test", Arrays.asList(a.getPath(), b.getPath()), answer);
        AppServer.waitFor(() -> answer.success != null || answer.error != null);

        JSONObject data = new JSONObject(answer.success).getJSONObject("data");
        // fileCode and filePath are comma-joined, one entry per uploaded file.
        assertEquals(2, data.getString("fileCode").split(",").length);
        String[] paths = data.getString("filePath").split(",");
        assertEquals(2, paths.length);
        byte[] stored = fetch(paths[0]);
        // the server holds the JPEG copy made for the upload, smaller than the PNG picked
        assertEquals(0xFF, stored[0] & 0xff);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals(0xD8, stored[1] & 0xff);
        assertTrue(stored.length < a.length());
    }

    @Test
    public void dbUtilsPostsTheServersCodeAndAddress() throws Exception {
        Datas.TOKEN = Sessions.open("13800000001")[0];
        File a = Pictures.inAlbum("thing.png", Color.GREEN);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);

        DBUtils.getInstance().uploadImage(host, "test", Collections.singletonList(a.getPath()));
        AppServer.waitFor(() -> events.event != null);
        EventBus.getDefault().unregister(events);

        assertTrue(events.event.isSuccess());
        assertFalse(events.event.getImageCode().isEmpty());
        // The public URL embeds the returned code as the /files/<code>/ segment, and fetching it
        // must return content.
        assertTrue(events.event.getImageUrl().contains("/files/" + events.event.getImageCode() + "/"));
        assertTrue(fetch(events.event.getImageUrl()).length > 0);
    }

    @Test
    public void noPictureIsAFailureWithTheServersMessage() throws Exception {
        Datas.TOKEN = Sessions.open("13800000001")[0];
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);

        // An empty list still reaches the server, whose refusal becomes a failed event with an
        // empty code and a toast of its message.
        DBUtils.getInstance().uploadImage(host, "test", Collections.<String>emptyList());
        AppServer.waitFor(() -> events.event != null);
        EventBus.getDefault().unregister(events);

        assertFalse(events.event.isSuccess());
        assertEquals("", events.event.getImageCode());
        assertEquals("没有上传文件", ShadowToast.getTextOfLatestToast());
    }
}
