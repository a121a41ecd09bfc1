/*
 * Fills CultureWebActivity's three view fields from its layout, using the window's decor view as
 * the root unless a source view is given. There are no click handlers to attach. unbind sets the
 * fields to null and throws if it is called a second time.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.views.ProgressWebView;

public class CultureWebActivity_ViewBinding implements Unbinder {
    private CultureWebActivity target;

    @UiThread
    public CultureWebActivity_ViewBinding(CultureWebActivity target) {
        // Depends on setContentView having run first, because the decor view must already contain
        // the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CultureWebActivity_ViewBinding(CultureWebActivity target, View source) {
        this.target = target;

        target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", ProgressWebView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'leftIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CultureWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullWebView = null;
        target.titleTv = null;
        target.leftIv = null;
    }
}
