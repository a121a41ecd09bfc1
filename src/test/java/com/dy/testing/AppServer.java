package com.dy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dy.com.dyapp.MyApplication;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowPausedLooper;

import okhttp3.Dispatcher;
import server.StubServer;

import java.lang.reflect.Field;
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

    /**
     * Call from an @AfterClass: the next class gets a fresh server with fresh state, and no answer of this class's
     * requests. This class's screens, which are never destroyed, leave the event bus (a fresh default bus), so the
     * next class's events start none of their requests; those still under way are cancelled (a cancelled call
     * reports nothing) and waited for, and answers already posted to the main looper are dropped.
     */
    public static void stop() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 30000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            dispatcher.cancelAll();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        StubServer.stop();
        ShadowPausedLooper.resetLoopers();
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
