/*
 * Builds MyToolbar from an attribute set and checks that the title, the right-hand text and its
 * colour, and the hidden share icon follow the attributes. It then attaches a ToolbarClickListener
 * and checks that tapping the back image and the right-hand text calls the matching methods, in
 * tap order.
 */
package com.dy.lib_common_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyToolbarTest {

    @Test
    public void toolbarShowsItsAttributesAndReportsTaps() {
        Context context = RuntimeEnvironment.getApplication();
        // Attribute values are given as strings; the colour is written as ARGB hex.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.toolbar_title_tv, "我的日志")
                .addAttribute(R.attr.toolbar_right_tv, "保存")
                .addAttribute(R.attr.toolbar_right_visible, "true")
                .addAttribute(R.attr.toolbar_right_tv_color, "#ff1e6fff")
                .build();
        MyToolbar toolbar = new MyToolbar(context, attrs);

        assertEquals("我的日志", toolbar.getTitleTv().getText().toString());
        assertEquals(View.VISIBLE, toolbar.getRightTv().getVisibility());
        assertEquals("保存", toolbar.getRightTv().getText().toString());
        assertEquals(0xff1e6fff, toolbar.getRightTv().getCurrentTextColor());
        // No attribute for the share icon is given, and it stays GONE.
        assertEquals(View.GONE, toolbar.getShareImg().getVisibility());

        final StringBuilder taps = new StringBuilder();
        toolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                taps.append("back,");
            }

            @Override
            public void shareClick() {
                taps.append("share,");
            }

            @Override
            public void rightTvClick() {
                taps.append("right,");
            }
        });
        // performClick returns true only when a click listener is attached, so this shows that the
        // back image has one.
        assertTrue(toolbar.getBackImg().performClick());
        toolbar.getRightTv().performClick();
        // share is absent because the share icon is never tapped.
        assertEquals("back,right,", taps.toString());
    }
}
