/*
 * Boots the launcher activity under Robolectric while AppServer runs, then prints its visible
 * texts. The class hooks start AppServer once before the test and stop it afterwards. The test
 * walks the screen's decor view with texts, then walks each recorded dialog that is still showing
 * and adds that dialog's positive button label in brackets. texts has package access so that
 * StartEverything can reuse it. The only assertion is that a decor view exists, so the printed
 * output is there to be read rather than checked.
 */
package com.dy.com.dyapp;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dy.com.dyapp.mainapp.activity.login.LancherActivity;
import com.dy.testing.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: boots the app under Robolectric as the home screen does (the launcher activity
 * with MAIN/LAUNCHER), next to the backend stand-in, and prints what the screen shows.
 * Run: mvn -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // The value that AppServer.start returns is printed once, before any test runs.
        System.out.println("backend stand-in: " + AppServer.start());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The explicit class name makes the MAIN/LAUNCHER intent resolve to LancherActivity, the
        // same way the home screen's intent would.
        intent.setClassName(RuntimeEnvironment.getApplication(), LancherActivity.class.getName());
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so the decor view has children to walk.
        Activity activity = Robolectric.buildActivity(LancherActivity.class, intent).setup().visible().get();

        StringBuilder out = new StringBuilder();
        out.append("== screen: ").append(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        // getShownDialogs also keeps dialogs that were shown and later dismissed, so the isShowing
        // check limits the output to dialogs that are still open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            out.append("== dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
            if (dialog instanceof AlertDialog) {
                // getButton returns null when the dialog has no positive button, so a label is
                // printed only when such a button exists.
                Button ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                if (ok != null) {
                    out.append("  [").append(ok.getText()).append("]\n");
                }
            }
        }
        System.out.print(out);
        assertNotNull(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk in pre-order. A view that is not VISIBLE cuts off its whole subtree, and a
     * TextView with empty text adds nothing. For example, a visible layout holding a TextView "A"
     * and a GONE TextView "B" appends only "  A\n".
     */
    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is a TextView subclass, so this check has to come before the TextView branch to
        // keep button labels out of the walk.
        if (view instanceof Button) {
            return; // printed with their dialog
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
