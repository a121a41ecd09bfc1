/*
 * Holds typed references to nine views of the activity_add_responsible_leader layout, among them
 * the list, index bar, search field, empty-state view and the sureLin and sureTv pair, plus one
 * bindable AddResponsibleLeaderActivity variable. Static factories inflate the layout or wrap an
 * existing view of it, each ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource id. The overloads without a component argument fill in DataBindingUtil's
 * default component. The subclass locates the views and passes them to the protected constructor,
 * and it implements setAddLeader so that assigning the activity can rewire the layout.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.indexBar.widget.IndexBar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.AddResponsibleLeaderActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class ActivityAddResponsibleLeaderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addLeaderRcy;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    public final MyToolbar mytoolbar;
    @NonNull
    public final NodataView noDataView;
    @NonNull
    public final SearchEdit searchView;
    @NonNull
    public final LinearLayout sureLin;
    @NonNull
    public final TextView sureTv;
    @NonNull
    public final TextView tvSideBarHint;
    /**
     * Set only through setAddLeader; the subclass reads it when it binds to decide which activity
     * the confirm views call on click, and a null value leaves them without a listener.
     */
    @Bindable
    protected AddResponsibleLeaderActivity mAddLeader;

    /**
     * The view arguments arrive in alphabetical order, not layout order, so the subclass must cast
     * each slot of its bindings array to the matching parameter type.
     */
    protected ActivityAddResponsibleLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView addLeaderRcy, FrameLayout frame, IndexBar indexBar, MyToolbar mytoolbar,
        NodataView noDataView, SearchEdit searchView, LinearLayout sureLin, TextView sureTv,
        TextView tvSideBarHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLeaderRcy = addLeaderRcy;
        this.frame = frame;
        this.indexBar = indexBar;
        this.mytoolbar = mytoolbar;
        this.noDataView = noDataView;
        this.searchView = searchView;
        this.sureLin = sureLin;
        this.sureTv = sureTv;
        this.tvSideBarHint = tvSideBarHint;
    }

    /**
     * Implemented by the subclass, which also raises a dirty flag and requests a rebind so the
     * change reaches the views.
     */
    public abstract void setAddLeader(@Nullable AddResponsibleLeaderActivity AddLeader);

    @Nullable
    public AddResponsibleLeaderActivity getAddLeader() {
        return mAddLeader;
    }

    @NonNull
    public static ActivityAddResponsibleLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates with a null parent and attachToRoot
        // false, leaving the caller to place the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddResponsibleLeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddResponsibleLeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast inside inflateInternal's generic return only holds when the layout's binding
        // class is this type.
        return ViewDataBinding.<ActivityAddResponsibleLeaderBinding>inflateInternal(inflater, R.layout.activity_add_responsible_leader, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAddResponsibleLeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddResponsibleLeaderBinding>inflateInternal(inflater, R.layout.activity_add_responsible_leader, null, false, component);
    }

    /**
     * Uses the default component; the view must have been inflated from
     * activity_add_responsible_leader for the cast in the overload below to succeed.
     */
    public static ActivityAddResponsibleLeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddResponsibleLeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityAddResponsibleLeaderBinding)bind(component, view, R.layout.activity_add_responsible_leader);
    }
}
