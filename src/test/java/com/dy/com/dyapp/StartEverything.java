package com.dy.com.dyapp;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.dy.module_everything.activity.EverythingMainActivity;
import com.dy.testing.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of module_everything on its own: boots its launcher screen (EverythingMainActivity, with the fields for
 * user code, device id and token and the buttons to its screens) under Robolectric, next to the backend stand-in,
 * and prints what the screen shows.
 * Run: mvn -o -q test -Dtest=StartEverything
 */
@RunWith(RobolectricTestRunner.class)
public class StartEverything {

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("backend stand-in: " + AppServer.start());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(RuntimeEnvironment.getApplication(), EverythingMainActivity.class.getName());
        Activity activity = Robolectric.buildActivity(EverythingMainActivity.class, intent).setup().visible().get();

        StringBuilder out = new StringBuilder();
        out.append("== screen: ").append(activity.getClass().getSimpleName()).append('\n');
        StartApp.texts(activity.getWindow().getDecorView(), out);
        System.out.print(out);
        assertNotNull(activity.getWindow().getDecorView());
    }
}
