/*
 * Robolectric tests that check each photo viewer opens on the picture asked for. Each test builds
 * a host activity and triggers a viewer launch. The launch comes either from
 * ImageShowActivity.showPic or from a click on a bound cell of one of the two ImageThreeAdapter
 * classes. The test then takes the started intent from the host's shadow and builds the viewer
 * from that intent, since Robolectric does not start it. assertShows checks the pager and its
 * index label. The first test instead waits until a picture written on the device is shown as a
 * bitmap.
 */
package com.dy.lib_imageshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dy.lib_common_view.R;
import com.dy.lib_common_view.image.ImageThreeAdapter;
import com.dy.lib_common_view.image.PhotosActivity;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;
import com.dy.testing.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {

    /**
     * Three entries so the pager count of 3 in assertShows holds; these tests read only counts and
     * positions, so nothing here depends on the images loading.
     */
    private static final ArrayList<String> URLS = new ArrayList<>(Arrays.asList(
            "http://127.0.0.1:1/files/1/a.jpg", "http://127.0.0.1:1/files/2/b.jpg", "http://127.0.0.1:1/files/3/c.jpg"));

    /**
     * Shared by all three viewer classes, which use the same pager and label ids; the label is
     * one-based, so page 2 must read "3/3".
     */
    private static void assertShows(android.app.Activity viewer, int page) {
        ViewPager pager = viewer.findViewById(R.id.photosPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(page, pager.getCurrentItem());
        assertEquals((page + 1) + "/3", ((TextView) viewer.findViewById(R.id.photosIndexTv)).getText().toString());
    }

    @Test
    public void aPictureReachesTheViewerAsABitmap() throws Exception {
        // The storage is prepared before inAlbum writes a red PNG, whose file path becomes the
        // viewer's only entry.
        Pictures.deviceStorage();
        String file = Pictures.inAlbum("a.png", Color.RED).getPath();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ImageShowActivity.showPic(host, new ArrayList<>(Collections.singletonList(file)), 0);

        // The intent that showPic started from the host is reused to build the viewer.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ViewPager pager = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().visible().get()
                .findViewById(R.id.photosPager);
        // Loading is asynchronous, so the test polls until the first page exists and its drawable
        // has become a BitmapDrawable.
        AppServer.waitFor(() -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void showPicOpensOnTheGivenPicture() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ImageShowActivity.showPic(host, URLS, 2);

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), intent.getComponent().getClassName());
        assertShows(Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get(), 2);
    }

    @Test
    public void aTapOnTheGridOpensTheViewerOnThatPicture() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ImageThreeAdapter adapter = new ImageThreeAdapter(host);
        // Clicks open the viewer only after setShow(true) is set; position 1 is then bound and its
        // picIV clicked.
        adapter.setShow(true);
        adapter.setDatas(new ArrayList<>(URLS));
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        ((ImageThreeAdapter.LiveIntentionsHolder) holder).picIV.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), intent.getComponent().getClassName());
        assertShows(Robolectric.buildActivity(PhotosActivity.class, intent).setup().get(), 1);
    }

    @Test
    public void dyappGridOpensItsViewerOnThatPicture() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A second ImageThreeAdapter in another package is checked the same way, and its cell
        // opens that package's PhotosActivity at position 0.
        com.dy.com.dyapp.views.image.ImageThreeAdapter adapter = new com.dy.com.dyapp.views.image.ImageThreeAdapter(host);
        adapter.setShow(true);
        adapter.setDatas(new ArrayList<>(URLS));
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.picIv).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(com.dy.com.dyapp.views.image.PhotosActivity.class.getName(), intent.getComponent().getClassName());
        assertShows(Robolectric.buildActivity(com.dy.com.dyapp.views.image.PhotosActivity.class, intent).setup().get(), 0);
    }
}
