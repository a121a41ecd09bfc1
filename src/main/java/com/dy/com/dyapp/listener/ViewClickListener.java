/*
 * Callback that passes the clicked view and its position.
 */
package com.dy.com.dyapp.listener;

import android.view.View;

public interface ViewClickListener {
    void setOnClick(View view, int position);
}
