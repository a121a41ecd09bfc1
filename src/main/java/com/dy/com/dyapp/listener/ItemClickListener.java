/*
 * Callback that reports a click on an item view together with its position.
 */
package com.dy.com.dyapp.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
