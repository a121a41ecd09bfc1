/*
 * Adds no behaviour to the Material tab strip; its one constructor needs a Context and an
 * AttributeSet.
 */
package com.dy.com.dyapp.views.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The address book's tab strip.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
