/*
 * Connects AddQuickActivity's five view fields to the views in its layout. Clicks on leftIv and
 * tiaoTv go to the activity's onClick through DebouncingOnClickListener, which drops rapid repeat
 * clicks. The one-argument constructor uses the window's decor view as the root, so it has to run
 * after setContentView. unbind reverses all of this.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class AddQuickActivity_ViewBinding implements Unbinder {
    private AddQuickActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields have been set to null.
     */
    private View view7f0901d2;
    private View view7f0903da;

    @UiThread
    public AddQuickActivity_ViewBinding(AddQuickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddQuickActivity_ViewBinding(final AddQuickActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the message names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onClick'");
        target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.addRcy = Utils.findRequiredViewAsType(source, R.id.addRcy, "field 'addRcy'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tiaoTv, "field 'tiaoTv' and method 'onClick'");
        target.tiaoTv = Utils.castView(view, R.id.tiaoTv, "field 'tiaoTv'", TextView.class);
        view7f0903da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddQuickActivity target = this.target;
        // A second unbind throws instead of failing silently on the fields, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIv = null;
        target.titleTv = null;
        target.addRcy = null;
        target.noData = null;
        target.tiaoTv = null;

        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0903da.setOnClickListener(null);
        view7f0903da = null;
    }
}
