/*
 * Callback that receives a View through customLayout.
 */
package com.dy.lib_common_view.pickview;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
