/*
 * Connects MyTeamActivity's view fields to views found under a source view, and routes clicks on
 * the search field and back icon to onViewClicked. The constructors are marked for the UI thread
 * and fail when a required id is missing. unbind reverses every field assignment and listener and
 * may be called only once.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;
import com.dy.lib_common_view.indexBar.widget.IndexBar;

public class MyTeamActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears target, and that is how a second unbind call is detected.
     */
    private MyTeamActivity target;

    /**
     * These hold the two clickable views so that unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view7f080116;
    private View view7f0800a1;

    @UiThread
    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // The window's decor view is used as the lookup root, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.searchEdt, "field 'searchEdt' and method 'onViewClicked'");
        target.searchEdt = Utils.castView(view, R.id.searchEdt, "field 'searchEdt'", EditText.class);
        view7f080116 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // one to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
        target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
        view7f0800a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.searchEdt = null;
        target.rv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.leftIv = null;

        // Detaching the listeners drops their reference to the activity through the captured
        // target.
        view7f080116.setOnClickListener(null);
        view7f080116 = null;
        view7f0800a1.setOnClickListener(null);
        view7f0800a1 = null;
    }
}
