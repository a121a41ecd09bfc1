/*
 * Points the app's server setting at a local port that was just freed, so nothing listens there,
 * then drives the release-log page through the drawing and album screens to add one picture and
 * publishes. It checks that the failure toast appears and that the picture grid is left as it was,
 * still ending with the add-picture entry. The property is set once before the class and cleared
 * after it, so every test here runs against the unreachable address.
 */
package com.dy.module_everything;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.com.dyapp.MyApplication;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.image.TuyaActivity;
import com.dy.module_everything.activity.ReleaseLog;
import com.dy.testing.AppServer;
import com.dy.testing.Pictures;
import com.ysq.album.activity.AlbumActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

/** Publishing a log with a picture while the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkLogUploadFailureTest {

    @BeforeClass
    public static void nameAClosedPort() throws Exception {
        // Port 0 lets the OS pick a free port. Closing the socket at once leaves that port with no
        // listener, so the app's requests to it are refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        // This is set before any activity is built, so the app picks up the dead address when the
        // page starts.
        System.setProperty(MyApplication.SERVER_SETTING, "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void forget() {
        // Clearing the property keeps later test classes in the same JVM from inheriting the dead
        // address.
        System.clearProperty(MyApplication.SERVER_SETTING);
    }

    @Test
    public void aFailedUploadKeepsTheAddPictureCell() throws Exception {
        Pictures.inAlbum("shop.png", Color.BLUE);
        ReleaseLog release = Robolectric.buildActivity(ReleaseLog.class, new Intent()).setup().get();
        RecyclerView grid = release.findViewById(R.id.img_photo);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());

        // the picture button opens the drawing screen, which opens the album
        button(release, "图片").performClick();
        // The drawing screen is built from the intent the release page started, and its album
        // request is replayed into a real album activity.
        Intent drawIntent = shadowOf(release).getNextStartedActivity();
        TuyaActivity tuya = Robolectric.buildActivity(TuyaActivity.class, drawIntent).setup().get();
        Intent albumIntent = shadowOf(tuya).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        // Under the album's content root, child 1 is the picture grid and child 0 the control that
        // confirms the pick. Position 0 is the single picture stored by Pictures.inAlbum.
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        // Robolectric does not pass results between activities by itself, so the album's result
        // code and intent are handed to the drawing screen by hand.
        shadowOf(tuya).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        AppServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2);
        // the picture, then the add-picture cell
        assertEquals("def", ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(1));

        MyToolbar toolbar = release.findViewById(R.id.mytoolbar);
        ViewGroup group = toolbar.getLayoutGroup();
        // The publish button is taken as the last child of the toolbar's layout group.
        TextView publish = (TextView) group.getChildAt(group.getChildCount() - 1);
        ((TextView) release.findViewById(R.id.mentionedit)).setText("门头照片");
        publish.performClick();
        AppServer.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        List<?> after = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // After the failed upload the grid still holds the picture, with "def" at index 1.
        assertEquals(2, after.size());
        assertEquals("def", after.get(1));
    }

    /** A button of the page found by its description. */
    private static View button(android.app.Activity activity, String description) {
        // The lookup matches views whose content description contains the text and returns the
        // first one. If nothing matches, get(0) throws IndexOutOfBoundsException.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
