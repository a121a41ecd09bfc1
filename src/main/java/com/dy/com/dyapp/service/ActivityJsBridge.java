/*
 * Exposes one JavaScript-callable method that lets page script finish the hosting Activity.
 */
package com.dy.com.dyapp.service;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class ActivityJsBridge {
    Activity activity;

    public ActivityJsBridge(Activity activity){
        this.activity=activity;
    }

    @JavascriptInterface
    public void backLastController() {
        activity.finish();
    }
}
