/*
 * Callback that hands the implementer a view so it can apply its own layout.
 */
package com.dy.com.dyapp.listener;

import android.view.View;

public interface CustomLayoutListener {
    public void customLayout(View view);
}
