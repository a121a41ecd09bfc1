package com.dy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dy.com.dyapp.MyApplication;

import server.StubServer;

import java.util.concurrent.Callable;

/**
 * Test support: the backend stand-in on a free loopback port, named by the app's server setting before the
 * application starts, and a wait that lets the main looper deliver the answers.
 */
public final class AppServer {

    private AppServer() {
    }

    /** Call from a @BeforeClass: the application created for each test then talks to this server. */
    public static String start() throws Exception {
        String url = StubServer.start(0);
        System.setProperty(MyApplication.SERVER_SETTING, url);
        return url;
    }

    /** Call from an @AfterClass: the next class gets a fresh server with fresh state. */
    public static void stop() {
        StubServer.stop();
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
