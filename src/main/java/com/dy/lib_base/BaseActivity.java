package com.dy.lib_base;

import androidx.core.content.ContextCompat;

/**
 * Base of the library modules' screens. It is the app's BaseActivity (HttpHelper and NetManage
 * each cast screens to their own base), with the same hooks, EventBus registration and loading
 * dialog.
 */
public abstract class BaseActivity extends com.dy.com.dyapp.base.BaseActivity {

    public int getColorForId(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
