/*
 * Points the app's server setting at a local port with no listener, then checks that
 * DBUtils.uploadImage reports failure through an ImageEvent and a toast. The property is set
 * before any test runs and cleared after the class.
 */
package com.dy.lib_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;

import com.dy.com.dyapp.MyApplication;
import com.dy.lib_db.event.ImageEvent;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;

/** An upload while the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadImageFailureTest {

    @BeforeClass
    public static void nameAClosedPort() throws Exception {
        // Port 0 asks the system for a free port; closing the socket at once leaves the port
        // unserved, so connections to it are refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty(MyApplication.SERVER_SETTING, "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void forget() {
        System.clearProperty(MyApplication.SERVER_SETTING);
    }

    public static class Events {
        ImageEvent event;

        @Subscribe
        public void onEvent(ImageEvent event) {
            this.event = event;
        }
    }

    @Test
    public void failedUploadPostsAFailureAndSaysSo() throws Exception {
        File a = Pictures.inAlbum("lost.png", Color.BLUE);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);

        DBUtils.getInstance().uploadImage(host, "test", Collections.singletonList(a.getPath()));
        AppServer.waitFor(() -> events.event != null);
        EventBus.getDefault().unregister(events);

        assertFalse(events.event.isSuccess());
        // A failed upload posts an empty string as the URL, not null.
        assertEquals("", events.event.getImageUrl());
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
