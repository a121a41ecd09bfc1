package com.dy.com.dyapp.mainapp.activity.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.data.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25: the page of an application group, its entries as tiles with their to-do badges. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @After
    public void signOut() {
        Datas.TOKEN = "";
        com.dy.lib_global.Datas.TOKEN = "";
    }

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20000);
        }
        return root;
    }

    private static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View tile(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void showsTheGroupsEntriesWithBadgesAndOpensOne() throws Exception {
        SignIn.as("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity.class);
        intent.putExtra("androidCode", "DBoxApplication");
        intent.putExtra("pageName", "D.box应用");
        MyApplyActivity screen = Robolectric.buildActivity(MyApplyActivity.class, intent).setup().get();
        assertEquals("D.box应用", ((TextView) screen.findViewById(R.id.nameTv)).getText().toString());

        AppServer.waitFor(() -> text(layout(screen), "99+") != null);
        View root = layout(screen);
        assertNotNull(text(root, "myLog"));
        assertNotNull(text(root, "importThing"));
        assertEquals("3", ((TextView) tile(text(root, "myThing")).findViewById(R.id.messageNum)).getText().toString());
        assertEquals(View.GONE, tile(text(root, "myLog")).findViewById(R.id.messageNum).getVisibility());
        // entries the user was not given do not show
        assertNull(text(root, "MeasuringRoom"));

        tile(text(root, "activitiesCenter")).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dy.module_acitivities.AcitivitiesCenter", opened.getComponent().getClassName());
    }
}
